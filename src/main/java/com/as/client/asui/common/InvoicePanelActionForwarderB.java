package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.handle3300 for the owning panel.
 */
final class InvoicePanelActionForwarderB implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionForwarderB(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.handle3300(owner, e);
    }
}
