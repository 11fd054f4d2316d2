package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases on the explorer tree to the explorer's mainTreeKeyReleased handler
 * (context-menu key).
 */
final class MainTreeKeyListener extends KeyAdapter {
    private final MainExplorerTopComponent owner;

    MainTreeKeyListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        // Only releases reach the explorer; presses and typed keys keep KeyAdapter's empty bodies.
        this.owner.mainTreeKeyReleased(e);
    }
}
