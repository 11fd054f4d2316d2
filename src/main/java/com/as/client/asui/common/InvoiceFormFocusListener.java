/*
 * Focus listener tied to an InvoiceFormPanel; both its focus-gained and focus-lost callbacks do
 * nothing, so attaching it changes no behaviour.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InvoiceFormFocusListener
   extends FocusAdapter
{

    private InvoiceFormPanel owner;

    InvoiceFormFocusListener( InvoiceFormPanel x )
    {
        owner = x;
    }

	@Override
	public final void focusGained( FocusEvent fe ) {}

	@Override
	public final void focusLost( FocusEvent fe ) {}

}
