package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.onSubmit for the owning panel.
 */
final class InvoicePanelSubmitForwarder implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelSubmitForwarder(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The static handler gets the panel stored at construction, with the event.
        InvoicePanel.onSubmit(owner, e);
    }
}
