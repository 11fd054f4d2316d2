/*
 * Hands every action event it receives, with the InputFieldPanel stored at construction, straight
 * to the static InputFieldPanel.handleActionDelegate method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDelegate3 implements ActionListener {
    private InputFieldPanel owner;

    ActionDelegate3(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionDelegate(owner, e);
    }
}
