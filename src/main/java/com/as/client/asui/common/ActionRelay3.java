/*
 * Passes each action event, with the InputFieldPanel stored at construction, straight on to the
 * static InputFieldPanel.handleActionRelay method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay3 implements ActionListener {
    private InputFieldPanel owner;

    ActionRelay3(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionRelay(owner, e);
    }
}
