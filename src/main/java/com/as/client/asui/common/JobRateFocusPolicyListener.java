package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the master settings' job rate focus policy box to
 * jobRateFocusPolicyChanged, which shows that policy's field order as a hint.
 */
final class JobRateFocusPolicyListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    JobRateFocusPolicyListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Calls the panel's static handler with the owner as an argument rather than as the
        // receiver, together with the event.
        MasterSettingsFormPanel.jobRateFocusPolicyChanged(this.owner, e);
    }
}
