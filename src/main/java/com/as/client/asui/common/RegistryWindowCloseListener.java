package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * When the window closes, this passes null to the registry through access$3800.
 */
final class RegistryWindowCloseListener extends WindowAdapter {

    private WindowRegistry inner;

    RegistryWindowCloseListener(final WindowRegistry registry) {
        this.inner = registry;
    }

    @Override
    public final void windowClosed(final WindowEvent event) {
        // This runs on windowClosed, after the window is disposed, and not on windowClosing.
        WindowRegistry.access$3800(this.inner, null);
    }
}
