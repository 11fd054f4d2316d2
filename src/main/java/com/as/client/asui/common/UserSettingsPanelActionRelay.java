/*
 * Forwards each action event, unchanged, to the owning UserSettingsPanel's
 * canSendSmsBoxActionPerformed handler, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserSettingsPanelActionRelay
implements ActionListener {
    private UserSettingsPanel owner;

    UserSettingsPanelActionRelay(UserSettingsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.canSendSmsBoxActionPerformed(event);
    }
}
