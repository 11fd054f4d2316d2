package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.handle600 for the owning panel.
 */
final class InvoicePanelActionForwarderD implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionForwarderD(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.handle600(owner, e);
    }
}
