/*
 * ActionListener tied to an InvoicePanel whose actionPerformed ignores every event, so adding it
 * to a component adds no behavior there.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoicePanelActionNoopA
        implements ActionListener
{
    private InvoicePanel owner;

    InvoicePanelActionNoopA(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
    }
}
