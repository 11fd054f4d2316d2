/*
 * A mouse listener for a check tree. Each completed click asks the owning CheckTreePanel to toggle
 * whichever node is currently selected, while a release alone is ignored.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TreeClickListener extends MouseAdapter {

    private CheckTreePanel panel;

    TreeClickListener( CheckTreePanel checkTreePanel ) {
        panel = checkTreePanel;
    }

    public final void mouseReleased(MouseEvent e) { } // DO NOTHING

    public final void mouseClicked(MouseEvent e) {
        panel.toggleSelection();
    }

}
