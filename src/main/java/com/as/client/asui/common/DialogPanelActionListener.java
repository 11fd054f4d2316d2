/*
 * Relays each action event to the DialogPanel given at construction by calling its
 * onSecondaryAction with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogPanelActionListener
   implements ActionListener
{

    private DialogPanel target;

    DialogPanelActionListener( DialogPanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e )
    {
        target.onSecondaryAction( e );
    }

}
