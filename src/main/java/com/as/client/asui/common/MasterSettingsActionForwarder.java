/*
 * Hands each action event, along with the MasterSettingsFormPanel given at construction, to the
 * static MasterSettingsFormPanel.handleSettingsAction method, passing the event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MasterSettingsActionForwarder implements ActionListener {
    private MasterSettingsFormPanel owner;

    MasterSettingsActionForwarder(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        MasterSettingsFormPanel.handleSettingsAction(owner, e);
    }
}
