package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key-typed listener for a second SaleAdjustmentPanel field, using handler 600.
 */
final class KeyTypedAdapter2 extends KeyAdapter{
    private SaleAdjustmentPanel panel;
    KeyTypedAdapter2(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        // Only typed characters arrive here; key presses and releases are not handled.
        SaleAdjustmentPanel.handleKeyTyped600(panel, e);
    }
}
