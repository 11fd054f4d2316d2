/*
 * Focus listener tied to a GoodsReturnedDialog; both its focus-gained and focus-lost callbacks do
 * nothing, so attaching it changes no behaviour.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GoodsReturnedFocusListener
   extends FocusAdapter
{

    private GoodsReturnedDialog owner;

    GoodsReturnedFocusListener( GoodsReturnedDialog x )
    {
        owner = x;
    }

	@Override
	public final void focusGained( FocusEvent fe ) {}

	@Override
	public final void focusLost( FocusEvent fe ) {}

}
