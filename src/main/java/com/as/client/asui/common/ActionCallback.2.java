package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event to InputFieldPanel.handleActionCallback with the owning panel.
 */
final class ActionCallback implements ActionListener {
    private InputFieldPanel owner;

    ActionCallback(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionCallback(owner, e);
    }
}
