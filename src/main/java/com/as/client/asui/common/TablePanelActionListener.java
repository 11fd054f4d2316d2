/*
 * Relays each action event to the AsuiTablePanel given at construction by calling its onAction
 * with the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TablePanelActionListener
   implements ActionListener
{

    private AsuiTablePanel target;

    TablePanelActionListener( AsuiTablePanel x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e )
    {
        target.onAction( e );
    }

}
