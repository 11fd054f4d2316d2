/*
 * Action listener that holds an OptionsPanel reference, but its actionPerformed ignores every
 * event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener2
   implements ActionListener
{

    private OptionsPanel target;

    NoOpActionListener2( OptionsPanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e ) {}

}
