/*
 * Receives action events for an InputFieldPanel and takes no action, since its actionPerformed
 * method has an empty body.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionNoop implements ActionListener {
    private InputFieldPanel owner;

    ActionNoop(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
