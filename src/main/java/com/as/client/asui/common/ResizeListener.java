package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards resizes of the startup window to its formComponentResized handler, which resizes the
 * summary chart.
 */
final class ResizeListener extends ComponentAdapter {
    private final StartupWindowTopComponent owner;

    ResizeListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * Only resizes are forwarded. Moves, shows and hides use the adapter's empty methods.
     */
    @Override
    public void componentResized(ComponentEvent e) {
        this.owner.formComponentResized(e);
    }
}
