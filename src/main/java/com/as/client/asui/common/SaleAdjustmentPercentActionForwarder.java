/*
 * Relays Enter in the percentage field to SaleAdjustmentPanel.onPercentEntered, which works the
 * amount out from the bill amount and percent, then moves focus to the amount field.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel.onPercentEntered for the bound panel instance.
 */
final class SaleAdjustmentPercentActionForwarder implements ActionListener{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentPercentActionForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleAdjustmentPanel.onPercentEntered(panel, e);
    }
}
