/*
 * Both focus changes go to InvoicePanel's static InvoiceNo handlers, together with the panel
 * captured at construction. Those handlers decide what each change does.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus relay to InvoicePanel, using the onInvoiceNoFocusGained and onInvoiceNoFocusLost pair.
 */
final class InvoicePanelInvoiceNoFocusForwarder extends FocusAdapter
{
    /**
     * Passed as the first argument of every handler call; it is set once, in the constructor.
     */
    private InvoicePanel owner;

    InvoicePanelInvoiceNoFocusForwarder(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void focusGained(final FocusEvent e)
    {
        InvoicePanel.onInvoiceNoFocusGained(owner, e);
    }

    @Override
    public final void focusLost(final FocusEvent e)
    {
        InvoicePanel.onInvoiceNoFocusLost(owner, e);
    }
}
