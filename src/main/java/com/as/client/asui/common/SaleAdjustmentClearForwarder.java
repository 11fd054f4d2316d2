package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel.onClear for the bound panel instance.
 */
final class SaleAdjustmentClearForwarder implements ActionListener{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentClearForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Clears percent and amount but keeps the bill amount and the last confirmed adjustment.
        SaleAdjustmentPanel.onClear(panel, e);
    }
}
