package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the master settings' sale focus policy box to saleFocusPolicyChanged,
 * which shows that policy's field order as a hint.
 */
final class SaleFocusPolicyListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    SaleFocusPolicyListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Passes the owner along, since the panel's handler is static.
        MasterSettingsFormPanel.saleFocusPolicyChanged(this.owner, e);
    }
}
