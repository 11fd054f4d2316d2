/*
 * Receives mouse clicks for an InputFieldPanel and takes no action; every other MouseAdapter
 * callback keeps its empty inherited default.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickListener extends MouseAdapter {
    private InputFieldPanel owner;

    MouseClickListener(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }
}
