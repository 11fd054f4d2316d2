/*
 * Handles closing the selector dialog from its window frame: unlike the Cancel button it asks
 * nothing, and it calls onCancel and disposes at once.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener4 extends WindowAdapter {
    private SelectorThreeCheckDialog owner;

    WindowCloseListener4(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        owner.callback.onCancel();
        owner.dispose();
    }
}
