/*
 * Forwards every action event, together with the InputFieldPanel given at construction, to the
 * static InputFieldPanel.handleActionInvoke method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionInvoker implements ActionListener {
    private InputFieldPanel owner;

    ActionInvoker(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionInvoke(owner, e);
    }
}
