package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards button action events to the control's click handler, so keyboard and mouse activation
 * share one path.
 */
final class InputControlActionListener implements ActionListener {

    private InputControl control;

    InputControlActionListener(InputControl inputControl) {
        this.control = inputControl;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        control.mouseClickedMouseClicked(e);
    }
    
}
