package com.as.client.asui.common;

/**
 * The on-screen QWERTY keyboard of SearchDialog: it is KeyboardPanel, which lays out and handles
 * the letter keys.
 */
public class KeyboardQwertyPanel extends KeyboardPanel {

    public KeyboardQwertyPanel(ContentView listener, SearchDialog dialog) {
        super(listener, dialog);
    }
}
