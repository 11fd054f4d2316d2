/*
 * Action listener that holds a DialogPanel reference, but its actionPerformed ignores every event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPanelNoOpActionListener
   implements ActionListener
{

    private DialogPanel target;

    DialogPanelNoOpActionListener( DialogPanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e ) {}

}
