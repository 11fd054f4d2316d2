/*
 * Action listener that holds an InvoiceFormPanel reference, but its actionPerformed ignores every
 * event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceFormActionListener
   implements ActionListener
{

    private InvoiceFormPanel owner;

    InvoiceFormActionListener( InvoiceFormPanel x )
    {
        owner = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e ) {}

}
