package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks and releases on the explorer tree to the explorer's mainTreeMouseClicked and
 * mainTreeMouseReleased handlers.
 */
final class MainTreeMouseListener extends MouseAdapter {
    private final MainExplorerTopComponent owner;

    MainTreeMouseListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Presses, drags, enter and exit keep MouseAdapter's empty bodies; only clicks and
        // releases reach the explorer.
        this.owner.mainTreeMouseClicked(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        this.owner.mainTreeMouseReleased(e);
    }
}
