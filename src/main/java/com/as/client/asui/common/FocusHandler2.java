/*
 * Attaches to a GoodsReturnedDialog as a focus listener whose focus gained and focus lost handlers
 * are both empty, so focus changes trigger nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusHandler2 extends FocusAdapter {

    private GoodsReturnedDialog target;

    FocusHandler2(GoodsReturnedDialog target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
