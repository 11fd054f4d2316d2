package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.handle3500 for the owning panel.
 */
final class InvoicePanelActionForwarderC implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionForwarderC(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.handle3500(owner, e);
    }
}
