/*
 * Forwards every action event, together with the InputFieldPanel given at construction, to the
 * static InputFieldPanel.handleActionRespond method as it arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionResponder implements ActionListener {
    private InputFieldPanel owner;

    ActionResponder(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionRespond(owner, e);
    }
}
