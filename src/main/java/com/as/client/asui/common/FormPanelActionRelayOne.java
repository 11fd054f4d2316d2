/*
 * Forwards each action event, unchanged, to the static FormPanel.access$2000 together with the
 * owning panel, which does the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormPanelActionRelayOne
implements ActionListener {
    private FormPanel owner;

    FormPanelActionRelayOne(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        FormPanel.access$2000(this.owner, event);
    }
}
