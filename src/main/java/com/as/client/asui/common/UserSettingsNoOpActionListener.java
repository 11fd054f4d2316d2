/*
 * Takes action events for a UserSettingsPanel and does nothing with them, because actionPerformed
 * has an empty body. Other listeners on the same source are unaffected.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UserSettingsNoOpActionListener implements ActionListener {

    //Instance Variables.
    private UserSettingsPanel owner;

    UserSettingsNoOpActionListener(UserSettingsPanel owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
