/*
 * Relays each action event to the AsuiDataPanel given at construction by calling its onAction with
 * the same event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DataPanelActionListener
   implements ActionListener
{

    private AsuiDataPanel target;

    DataPanelActionListener( AsuiDataPanel x )
    {
        target = x;
    }

    @Override
    public final void actionPerformed( ActionEvent e )
    {
        target.onAction( e );
    }

}
