/*
 * Ignores typed keys, and key presses and releases fall to KeyAdapter's empty defaults, so no key
 * event has effect.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class NoOpKeyListener extends KeyAdapter {
    private AllocationHandler owner;

    NoOpKeyListener(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void keyTyped(final KeyEvent event) {
    }
}
