package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame's cached schemeMasterDialog when that window closes, so that the next
 * request builds a new one.
 */
final class SchemeMasterCloseListener extends WindowAdapter {
    private final DialogFrame owner;

    SchemeMasterCloseListener(DialogFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed comes only after dispose. A dialog that is merely hidden stays cached and
        // is reused.
        this.owner.schemeMasterDialog = null;
    }
}
