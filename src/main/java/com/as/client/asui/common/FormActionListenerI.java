/*
 * Passes each action event unchanged to the owning MasterSettingsFormPanel's
 * jComboBoxExchangeRateActionPerformed, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListenerI implements ActionListener {
    private MasterSettingsFormPanel owner;

    FormActionListenerI(final MasterSettingsFormPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {

        owner.jComboBoxExchangeRateActionPerformed(evt);

    }
}
