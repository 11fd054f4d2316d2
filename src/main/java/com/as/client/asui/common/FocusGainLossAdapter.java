package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gain and loss on one SaleAdjustmentPanel field to that panel's static handlers.
 */
final class FocusGainLossAdapter extends FocusAdapter{
    private SaleAdjustmentPanel panel;
    FocusGainLossAdapter(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        // Gain and loss go to separate handlers, 100 and 200.
        SaleAdjustmentPanel.handleFocusGained100(panel, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        SaleAdjustmentPanel.handleFocusLost200(panel, e);
    }
}
