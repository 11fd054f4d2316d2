package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame's cached mergeBillsDialog when that window closes, so that the next request
 * builds a new one.
 */
final class MergeBillsCloseListener extends WindowAdapter {
    private final DialogFrame owner;

    MergeBillsCloseListener(DialogFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed fires only after dispose, not on hide, so a hidden dialog stays cached.
        this.owner.mergeBillsDialog = null;
    }
}
