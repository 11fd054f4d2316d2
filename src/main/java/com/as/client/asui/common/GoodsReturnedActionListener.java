/*
 * Adapts Swing action events into the goods-returned dialog's scan handler. The dialog is fixed at
 * construction and receives each event object exactly as passed in.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GoodsReturnedDialog's scanFieldActionPerformed handler.
 */
final class GoodsReturnedActionListener
   implements ActionListener
{

    private GoodsReturnedDialog owner;

    GoodsReturnedActionListener( GoodsReturnedDialog x )
    {
        owner = x;
    }

	@Override
	public final void actionPerformed( ActionEvent ae )
    {
        owner.scanFieldActionPerformed( ae );
    }

}
