/*
 * Forwards each action event to GeneralPanel's static primary-action handler, passing along the
 * panel it was built with so the handler knows which panel fired.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlPrimaryActionListener implements ActionListener {

    private GeneralPanel target;

    ControlPrimaryActionListener(GeneralPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GeneralPanel.onPrimaryAction(target, evt);
    }
}
