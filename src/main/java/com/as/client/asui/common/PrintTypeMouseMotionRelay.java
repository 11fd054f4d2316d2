package com.as.client.asui.common;

import java.awt.event.MouseMotionAdapter;

/**
 * Takes mouse motion over the report panel's print type box; the panel has no handler for it,
 * so nothing follows from it.
 */
final class PrintTypeMouseMotionRelay extends MouseMotionAdapter {
    private final ContentPanel owner;

    /**
     * No method is overridden, so every motion event reaches the adapter's empty handlers.
     */
    PrintTypeMouseMotionRelay(ContentPanel owner) {
        this.owner = owner;
    }
}
