/*
 * Relays Enter in the adjustment amount field to SaleAdjustmentPanel.onAmountEntered, which moves
 * focus to the OK button; the panel creates one instance for itself in its constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel.onAmountEntered for the bound panel instance.
 */
final class SaleAdjustmentAmountActionForwarder implements ActionListener{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentAmountActionForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The handler is static and takes the panel as an argument, so the stored panel decides
        // which OK button receives focus.
        SaleAdjustmentPanel.onAmountEntered(panel, e);
    }
}
