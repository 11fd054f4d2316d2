/*
 * Passes each action event unchanged to the owning MasterSettingsFormPanel's
 * jComboBoxCircularActionPerformed, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListenerJ implements ActionListener {
    private MasterSettingsFormPanel owner;

    FormActionListenerJ(final MasterSettingsFormPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {

        owner.jComboBoxCircularActionPerformed(evt);

    }
}
