package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to a static handler on the owning InvoicePanel.
 */
final class InvoicePanelActionForwarderA implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionForwarderA(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.handle200(owner, e);
    }
}
