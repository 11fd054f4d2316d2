/*
 * Forwards each action event unchanged, together with the InputFieldPanel given at construction,
 * to the static InputFieldPanel.handleActionBridge method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionBridge implements ActionListener {
    private InputFieldPanel owner;

    ActionBridge(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionBridge(owner, e);
    }
}
