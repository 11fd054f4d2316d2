/*
 * Routes each action event to the static InvoicePanel.onLedgerChosen, supplying the panel given at
 * construction so the handler knows which panel it acts on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelLedgerForwarder implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelLedgerForwarder(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.onLedgerChosen(owner, e);
    }
}
