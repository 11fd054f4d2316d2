package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key-typed events from a SaleAdjustmentPanel field to the panel's static handler. Bound to
 * an InputFieldPanel it ignores typed keys.
 */
final class KeyTypedAdapter extends KeyAdapter{
    private SaleAdjustmentPanel panel;
    private InputFieldPanel owner;
    KeyTypedAdapter(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    KeyTypedAdapter(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        // Key presses and releases are not handled, only typed characters.
        if (owner != null) {
            return;
        }
        SaleAdjustmentPanel.onPercentKeyTyped(panel, e);
    }
}
