/*
 * Sends focus-gained events to the owning ForeignCurrencyPanel's rateFieldFocusGained and
 * focus-lost events to its rateFieldFocusLost, passing each event unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusRelay900
    extends FocusAdapter
{

    FormFocusRelay900(ForeignCurrencyPanel panel)
    {
        owner = panel;
    }

    public final void focusGained(FocusEvent evt)
    {
        owner.rateFieldFocusGained(evt);
    }

    public final void focusLost(FocusEvent evt)
    {
        owner.rateFieldFocusLost(evt);
    }

    private ForeignCurrencyPanel owner;
}
