/*
 * Action listener bound to a DialogPanel whose actionPerformed does nothing, so any event it
 * receives has no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPanelPlaceholderActionListener
   implements ActionListener
{

    private DialogPanel target;

    DialogPanelPlaceholderActionListener( DialogPanel x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent ae ) {}

}
