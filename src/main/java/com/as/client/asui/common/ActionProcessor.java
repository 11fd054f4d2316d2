/*
 * Forwards each action event, together with the InputFieldPanel stored at construction, to the
 * static InputFieldPanel.handleActionProcess method as it arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionProcessor implements ActionListener {
    private InputFieldPanel owner;

    ActionProcessor(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionProcess(owner, e);
    }
}
