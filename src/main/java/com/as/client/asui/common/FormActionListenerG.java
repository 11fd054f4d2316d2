/*
 * Action listener that keeps the MasterSettingsFormPanel it was built for. Its handler returns at
 * once, so events change nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListenerG implements ActionListener {
    private MasterSettingsFormPanel owner;

    FormActionListenerG(final MasterSettingsFormPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
    }
}
