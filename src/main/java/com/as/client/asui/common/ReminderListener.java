package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the startup window's Reminder button to its reminderButtonActionPerformed handler.
 */
final class ReminderListener implements ActionListener {
    private final StartupWindowTopComponent owner;

    ReminderListener(StartupWindowTopComponent owner) {
        this.owner = owner;
    }

    /**
     * The startup window's handler receives the button's event unchanged, on the event dispatch
     * thread.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.reminderButtonActionPerformed(e);
    }
}
