/*
 * Passes every action event on to stillWorkingCheckBoxActionPerformed of the ToolbarPanel it was
 * created for, unchanged, and does nothing else.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarThirdActionListener implements ActionListener {

    private ToolbarPanel target;

    ToolbarThirdActionListener(ToolbarPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        target.stillWorkingCheckBoxActionPerformed(evt);
    }
}
