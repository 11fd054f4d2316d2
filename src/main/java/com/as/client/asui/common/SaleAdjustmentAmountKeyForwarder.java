/*
 * Key listener that relays each typed-key event, together with its stored SaleAdjustmentPanel, to
 * a static handler on that panel class; pressed and released keys use KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key-typed listener for a second SaleAdjustmentPanel field, using onAmountKeyTyped.
 */
final class SaleAdjustmentAmountKeyForwarder extends KeyAdapter{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentAmountKeyForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        SaleAdjustmentPanel.onAmountKeyTyped(panel, e);
    }
}
