/*
 * Reloads the owning MasterSettingsFormPanel through loadFromSettings whenever an action event
 * arrives. The event object itself is never read.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListenerA implements ActionListener {
    private MasterSettingsFormPanel owner;

    FormActionListenerA(final MasterSettingsFormPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {

        owner.loadFromSettings();

    }
}
