/*
 * Relays each action event to the InputFieldPanel given at construction by calling its onAction
 * with the same event object.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputFieldPanelActionListener
   implements ActionListener
{

    private InputFieldPanel target;

    InputFieldPanelActionListener( InputFieldPanel x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent e )
    {
        target.onAction( e );
    }

}
