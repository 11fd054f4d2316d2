package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Makes the host panel's popup visible on any action, whatever the event.
 */
final class ShowVisibleListener
   implements ActionListener
{

    private PopupHostPanel target;

    ShowVisibleListener( PopupHostPanel x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent e )
    {
        target.popup.setVisible( true );
    }

}
