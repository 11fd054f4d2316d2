/*
 * Passes each action event, with the InputFieldPanel stored at construction, straight on to the
 * static InputFieldPanel.handleActionHandler method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionHandler2 implements ActionListener {
    private InputFieldPanel owner;

    ActionHandler2(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionHandler(owner, e);
    }
}
