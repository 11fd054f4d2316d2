/*
 * Action listener that passes each action event, together with its bound InputFieldPanel, to the
 * static InputFieldPanel.handleAction700 method on that panel class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionAdapter18 implements ActionListener{
    private InputFieldPanel inputFieldPanel;
    ActionAdapter18(InputFieldPanel aThis) {
        this.inputFieldPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleAction700(inputFieldPanel, e);
    }
}
