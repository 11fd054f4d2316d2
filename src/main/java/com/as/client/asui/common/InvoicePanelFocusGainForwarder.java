/*
 * Sends focus-gained events to InvoicePanel.onDescriptionFocusGained along with the stored panel.
 * Focus loss is overridden with an empty body and does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InvoicePanelFocusGainForwarder extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelFocusGainForwarder(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        InvoicePanel.onDescriptionFocusGained(owner, e);
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void focusLost(FocusEvent e)
    {
        // noOp
    }
}
