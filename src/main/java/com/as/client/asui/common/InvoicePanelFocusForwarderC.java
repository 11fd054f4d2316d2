package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus relay to InvoicePanel, using the handle300 and handle400 pair.
 */
final class InvoicePanelFocusForwarderC extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelFocusForwarderC(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void focusGained(final FocusEvent e)
    {
        InvoicePanel.handle300(owner, e);
    }

    @Override
    public final void focusLost(final FocusEvent e)
    {
        InvoicePanel.handle400(owner, e);
    }
}
