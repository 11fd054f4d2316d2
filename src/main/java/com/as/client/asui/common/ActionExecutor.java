/*
 * Forwards each action event, together with the InputFieldPanel stored at construction, to the
 * static InputFieldPanel.handleActionExecute method without changing it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionExecutor implements ActionListener {
    private InputFieldPanel owner;

    ActionExecutor(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionExecute(owner, e);
    }
}
