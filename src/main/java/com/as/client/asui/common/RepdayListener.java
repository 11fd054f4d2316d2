package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Enter in the salesman settings dialog's rep day field to its repdayEntered handler.
 */
final class RepdayListener implements ActionListener {
    private final UserSettingSalesManDialog owner;

    RepdayListener(UserSettingSalesManDialog owner) {
        this.owner = owner;
    }

    /**
     * The dialog's handler receives the field's action event unchanged, on the event dispatch
     * thread.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.repdayEntered(e);
    }
}
