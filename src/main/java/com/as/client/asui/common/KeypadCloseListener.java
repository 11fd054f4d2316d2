package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame's cached keypad dialog when that window closes, so that the next request
 * builds a new one for the field it is given.
 */
final class KeypadCloseListener extends WindowAdapter {
    private final DialogFrame owner;

    KeypadCloseListener(DialogFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed fires only once the window is disposed, so a keypad that is merely hidden
        // stays cached.
        this.owner.keypadDialog = null;
    }
}
