/*
 * Hands each action event, along with the InputFieldPanel stored at construction, to the static
 * InputFieldPanel.handleActionNotify method without changing it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionNotifier2 implements ActionListener {
    private InputFieldPanel owner;

    ActionNotifier2(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionNotify(owner, e);
    }
}
