/*
 * Hands every action event, along with the InputFieldPanel given at construction, to the static
 * InputFieldPanel.handleActionForward method as it arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder3 implements ActionListener {
    private InputFieldPanel owner;

    ActionForwarder3(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionForward(owner, e);
    }
}
