/*
 * Relays each action event to the DialogPanel given at construction by calling its onPrimaryAction
 * with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener
   implements ActionListener
{

    private DialogPanel target;

    ForwardingActionListener( DialogPanel x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent e )
    {
        target.onPrimaryAction( e );
    }

}
