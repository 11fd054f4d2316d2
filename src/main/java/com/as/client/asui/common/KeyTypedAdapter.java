package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key-typed events from a SaleAdjustmentPanel field to the panel's static handler.
 */
final class KeyTypedAdapter extends KeyAdapter{
    private SaleAdjustmentPanel panel;
    KeyTypedAdapter(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        // Key presses and releases are not handled, only typed characters.
        SaleAdjustmentPanel.handleKeyTyped300(panel, e);
    }
}
