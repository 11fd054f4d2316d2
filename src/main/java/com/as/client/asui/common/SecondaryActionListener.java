/*
 * Relays each action event to the FormPanel given at construction by calling its onSecondaryAction
 * with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionListener
   implements ActionListener
{

    private FormPanel target;

    SecondaryActionListener( FormPanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e )
    {
        target.onSecondaryAction( e );
    }

}
