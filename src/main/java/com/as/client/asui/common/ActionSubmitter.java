/*
 * Passes every action event, with the InputFieldPanel given at construction, straight on to the
 * static InputFieldPanel.handleActionSubmit method without changing it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionSubmitter implements ActionListener {
    private InputFieldPanel owner;

    ActionSubmitter(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionSubmit(owner, e);
    }
}
