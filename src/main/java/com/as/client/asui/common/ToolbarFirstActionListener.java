/*
 * Calls submitButtonActionPerformed on the ToolbarPanel it was built with for every action event,
 * passing the event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarFirstActionListener implements ActionListener {

    private ToolbarPanel target;

    ToolbarFirstActionListener(ToolbarPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        target.submitButtonActionPerformed(evt);
    }
}
