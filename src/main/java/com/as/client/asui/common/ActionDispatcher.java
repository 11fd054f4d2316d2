/*
 * Passes each action event, along with the InputFieldPanel stored at construction, on to the
 * static InputFieldPanel.handleActionDispatch method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatcher implements ActionListener {
    private InputFieldPanel owner;

    ActionDispatcher(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionDispatch(owner, e);
    }
}
