/*
 * Passes every action event, with the InputFieldPanel given at construction, straight on to the
 * static InputFieldPanel.handlePerformAction method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionPerformer implements ActionListener {
    private InputFieldPanel owner;

    ActionPerformer(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handlePerformAction(owner, e);
    }
}
