package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the master settings' purchase focus policy box to purFocusPolicyChanged,
 * which shows that policy's field order as a hint.
 */
final class PurFocusPolicyListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    PurFocusPolicyListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static and takes the panel as its argument, so the listener needs no
        // access to the panel's fields.
        MasterSettingsFormPanel.purFocusPolicyChanged(this.owner, e);
    }
}
