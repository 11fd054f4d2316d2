package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus relay to InvoicePanel, using a second pair of handlers distinct from the A variant.
 */
final class InvoicePanelFocusForwarderB extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelFocusForwarderB(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        InvoicePanel.handle3100(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
        InvoicePanel.handle3200(owner, e);
    }
}
