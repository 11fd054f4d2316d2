package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Reports a closed window to the owning frame, passing null because no event is given.
 */
final class WindowCloseListener
   extends WindowAdapter
{

    private DialogFrame owner;

    WindowCloseListener( DialogFrame x )
    {
        owner = x;
    }

    @Override
    public final void windowClosed( WindowEvent e )
    {
        owner.itemTypeStyleTableDialog = null;
    }

}
