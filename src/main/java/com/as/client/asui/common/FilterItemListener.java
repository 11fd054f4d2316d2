package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes from the first filter selector to CommonPanel.onItemChanged.
 */
final class FilterItemListener implements ItemListener {

    private CommonPanel target;

    FilterItemListener(CommonPanel target) {
        this.target = target;
    }

    @Override
    public final void itemStateChanged(ItemEvent evt) {
        CommonPanel.onItemChanged(target, evt);
    }
}
