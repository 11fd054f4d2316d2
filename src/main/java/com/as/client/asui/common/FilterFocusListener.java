package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes both focus gained and focus lost events on filter fields to the static CommonPanel
 * handlers.
 */
final class FilterFocusListener extends FocusAdapter {

    private CommonPanel target;

    FilterFocusListener(CommonPanel target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        CommonPanel.onFocusGained(target, evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        CommonPanel.onFocusLost(target, evt);
    }
}
