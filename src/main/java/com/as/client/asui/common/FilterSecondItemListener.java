package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes from the second filter selector to CommonPanel.onSecondItemChanged.
 */
final class FilterSecondItemListener implements ItemListener {

    private CommonPanel target;

    FilterSecondItemListener(CommonPanel target) {
        this.target = target;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        CommonPanel.onSecondItemChanged(target, evt);
    }
}
