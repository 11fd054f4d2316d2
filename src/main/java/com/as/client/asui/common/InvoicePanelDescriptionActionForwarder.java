/*
 * Set up in InvoicePanel's constructor on the description field, so pressing Enter there moves
 * focus on to the amount field.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays an action event to InvoicePanel.onDescriptionEntered for the owning panel.
 */
final class InvoicePanelDescriptionActionForwarder implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelDescriptionActionForwarder(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        InvoicePanel.onDescriptionEntered(owner, e);
    }
}
