/*
 * Focus listener whose focus-gain and focus-loss events are each passed, together with the stored
 * SaleAdjustmentPanel, to static handlers on that panel class, so one instance covers both
 * transitions.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for a second SaleAdjustmentPanel field, wired to onAmountFocusGained and onAmountFocusLost.
 */
final class SaleAdjustmentAmountFocusForwarder extends FocusAdapter{
    /**
     * Set once by the constructor; it is the first argument of both static calls.
     */
    private SaleAdjustmentPanel panel;
    SaleAdjustmentAmountFocusForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        SaleAdjustmentPanel.onAmountFocusGained(panel, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        SaleAdjustmentPanel.onAmountFocusLost(panel, e);
    }
}
