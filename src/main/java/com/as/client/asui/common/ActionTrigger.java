/*
 * Forwards each action event, together with the InputFieldPanel stored at construction, to the
 * static InputFieldPanel.handleActionTrigger method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionTrigger implements ActionListener {
    private InputFieldPanel owner;

    ActionTrigger(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionTrigger(owner, e);
    }
}
