/*
 * Action listener bound to an InputField whose actionPerformed does nothing, so any event it
 * receives has no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderActionListener
   implements ActionListener
{

    private InputField target;

    PlaceholderActionListener( InputField x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent ae ) {}

}
