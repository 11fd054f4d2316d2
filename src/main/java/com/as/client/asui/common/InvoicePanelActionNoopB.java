/*
 * Action listener holding an InvoicePanel reference whose actionPerformed has an empty body; any
 * event it receives produces no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelActionNoopB
        implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionNoopB(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
    }
}
