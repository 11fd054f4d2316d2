package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the master settings' auto cash accept box; the panel has no handler for it, so the
 * event is ignored (the choice is read when the form is saved).
 */
final class AutoCashAcceptListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    AutoCashAcceptListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    /**
     * Left empty on purpose: the box's state takes effect only when the form is saved.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
