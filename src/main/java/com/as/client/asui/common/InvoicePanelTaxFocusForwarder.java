/*
 * Passes each focus gain or loss, together with the owning panel, to the matching static
 * InvoicePanel handler, onTaxFocusGained or onTaxFocusLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InvoicePanelTaxFocusForwarder extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelTaxFocusForwarder(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        InvoicePanel.onTaxFocusGained(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
        InvoicePanel.onTaxFocusLost(owner, e);
    }
}
