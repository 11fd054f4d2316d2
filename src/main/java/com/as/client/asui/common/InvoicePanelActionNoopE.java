/*
 * ActionListener created for an InvoicePanel; actionPerformed is empty, so registering it changes
 * nothing when the source fires.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelActionNoopE
        implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionNoopE(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
    }
}
