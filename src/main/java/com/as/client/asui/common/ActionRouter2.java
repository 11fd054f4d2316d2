/*
 * Hands each action event, along with the InputFieldPanel stored at construction, to the static
 * InputFieldPanel.handleActionRoute method unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRouter2 implements ActionListener {
    private InputFieldPanel owner;

    ActionRouter2(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionRoute(owner, e);
    }
}
