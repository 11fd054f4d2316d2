package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus listener for a second SaleAdjustmentPanel field, wired to handlers 400 and 500.
 */
final class FocusGainLossAdapter2 extends FocusAdapter{
    private SaleAdjustmentPanel panel;
    FocusGainLossAdapter2(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // Gain and loss are kept apart so each handler sees only its own transition.
        SaleAdjustmentPanel.handleFocusGained400(panel, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        SaleAdjustmentPanel.handleFocusLost500(panel, e);
    }
}
