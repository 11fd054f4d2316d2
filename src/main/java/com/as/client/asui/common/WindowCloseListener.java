package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame's cached item type/style dialog when that window closes, so that the next
 * request builds a new one.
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
