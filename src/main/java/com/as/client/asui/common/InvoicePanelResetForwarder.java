package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.onReset for the owning panel.
 */
final class InvoicePanelResetForwarder implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelResetForwarder(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The static handler gets the panel stored at construction, with the event.
        InvoicePanel.onReset(owner, e);
    }
}
