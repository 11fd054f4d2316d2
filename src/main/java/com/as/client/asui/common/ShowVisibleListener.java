package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Makes the selection box's completion list visible on any action, whatever the event.
 */
final class ShowVisibleListener
   implements ActionListener
{

    private SelectionBox target;

    ShowVisibleListener( SelectionBox x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent e )
    {
        target.popup.setVisible( true );
    }

}
