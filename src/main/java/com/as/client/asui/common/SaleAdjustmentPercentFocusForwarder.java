/*
 * Focus listener for a SaleAdjustmentPanel field that passes the stored panel and each focus event
 * to static handlers on SaleAdjustmentPanel, so the panel reacts to both focus transitions.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SaleAdjustmentPercentFocusForwarder extends FocusAdapter{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentPercentFocusForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // Gain and loss go to separate handlers, onPercentFocusGained and onPercentFocusLost.
        SaleAdjustmentPanel.onPercentFocusGained(panel, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        SaleAdjustmentPanel.onPercentFocusLost(panel, e);
    }
}
