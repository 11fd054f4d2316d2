/*
 * Relays focus gained and lost on its source to InvoicePanel.onTaxAmountFocusGained and
 * onTaxAmountFocusLost. The panel held since construction is passed as the first argument of each.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class InvoicePanelTaxAmountFocusForwarder extends FocusAdapter
{
    private InvoicePanel owner;

    InvoicePanelTaxAmountFocusForwarder(final InvoicePanel p)
    {
        this.owner = p;
    }

    @Override
    public final void focusGained(FocusEvent e)
    {
        InvoicePanel.onTaxAmountFocusGained(owner, e);
    }

    @Override
    public final void focusLost(FocusEvent e)
    {
        InvoicePanel.onTaxAmountFocusLost(owner, e);
    }
}
