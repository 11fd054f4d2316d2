/*
 * Relays each action event to the FormPanel given at construction by calling its onPrimaryAction
 * with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrimaryActionListener
   implements ActionListener
{

    private FormPanel target;

    PrimaryActionListener( FormPanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e )
    {
        target.onPrimaryAction( e );
    }

}
