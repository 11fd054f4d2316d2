/*
 * Listener that keeps the InvoicePanel given at construction but responds to each action event by
 * doing nothing at all.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelActionNoopD
        implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionNoopD(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
    }
}
