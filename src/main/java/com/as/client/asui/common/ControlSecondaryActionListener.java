/*
 * Passes each action event, together with the GeneralPanel given at construction, to
 * GeneralPanel.onSecondaryAction, which does the actual work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlSecondaryActionListener implements ActionListener {

    private GeneralPanel target;

    ControlSecondaryActionListener(GeneralPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        GeneralPanel.onSecondaryAction(target, evt);
    }
}
