package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus relay to InvoicePanel, using the handle700 and handle800 pair.
 */
final class InvoicePanelFocusForwarderD extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelFocusForwarderD(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void focusGained(final FocusEvent e)
    {
        InvoicePanel.handle700(owner, e);
    }

    @Override
    public final void focusLost(final FocusEvent e)
    {
        InvoicePanel.handle800(owner, e);
    }
}
