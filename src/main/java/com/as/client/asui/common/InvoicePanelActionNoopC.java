/*
 * ActionListener built around an InvoicePanel whose handler does nothing, so events from its
 * source pass through with no result.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelActionNoopC
        implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionNoopC(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // noOp
    }
}
