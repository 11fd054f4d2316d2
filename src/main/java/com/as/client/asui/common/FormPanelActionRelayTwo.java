/*
 * Forwards each action event, unchanged, to the static FormPanel.access$2200 together with the
 * owning panel, which does the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormPanelActionRelayTwo
implements ActionListener {
    private FormPanel owner;

    FormPanelActionRelayTwo(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        FormPanel.access$2200(this.owner, event);
    }
}
