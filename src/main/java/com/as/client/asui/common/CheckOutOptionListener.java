package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the master settings' check-out option box; the panel has no handler for it, so the
 * event is ignored.
 */
final class CheckOutOptionListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    CheckOutOptionListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    /**
     * Does nothing, so ticking the check-out box changes no other control through this listener.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
