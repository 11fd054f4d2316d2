/*
 * Passes focus events to InvoicePanel's static handlers together with the panel held since
 * construction. This lets one static method serve any panel instance.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus relay to InvoicePanel, using the onAmountFocusGained and onAmountFocusLost pair.
 */
final class InvoicePanelAmountFocusForwarder extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelAmountFocusForwarder(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void focusGained(final FocusEvent e)
    {
        InvoicePanel.onAmountFocusGained(owner, e);
    }

    @Override
    public final void focusLost(final FocusEvent e)
    {
        InvoicePanel.onAmountFocusLost(owner, e);
    }
}
