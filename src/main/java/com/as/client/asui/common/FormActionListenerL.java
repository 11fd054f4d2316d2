/*
 * Passes each action event unchanged to the owning MasterSettingsFormPanel's
 * jComboBoxRequiredDetailsActionPerformed, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListenerL implements ActionListener {
    private MasterSettingsFormPanel owner;

    FormActionListenerL(final MasterSettingsFormPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {

        owner.jComboBoxRequiredDetailsActionPerformed(evt);
    }
}
