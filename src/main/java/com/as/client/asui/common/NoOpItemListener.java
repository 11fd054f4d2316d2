/*
 * Receives item selection changes and ignores each one; no state changes and the stored handler is
 * not called.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class NoOpItemListener implements ItemListener {
    private AllocationHandler owner;

    NoOpItemListener(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void itemStateChanged(final ItemEvent event) {
    }
}
