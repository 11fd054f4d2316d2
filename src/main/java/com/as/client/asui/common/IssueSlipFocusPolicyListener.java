package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a choice in the master settings' issue slip focus policy box to its
 * issueSlipFocusPolicyChanged handler.
 */
final class IssueSlipFocusPolicyListener implements ActionListener {
    private final MasterSettingsFormPanel owner;

    IssueSlipFocusPolicyListener(MasterSettingsFormPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The handler is static, so the owner held here decides which settings form reacts to the
        // choice.
        MasterSettingsFormPanel.issueSlipFocusPolicyChanged(this.owner, e);
    }
}
