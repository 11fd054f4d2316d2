/*
 * Sends focus-lost events to InvoicePanel.onInvoiceDateFocusLost with the stored panel. Focus
 * gained keeps FocusAdapter's empty default and has no effect.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InvoicePanelFocusLostForwarder extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelFocusLostForwarder(final InvoicePanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
        InvoicePanel.onInvoiceDateFocusLost(owner, e);
    }
}
