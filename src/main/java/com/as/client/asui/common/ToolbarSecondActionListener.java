/*
 * Routes each action event to the cancelButtonActionPerformed handler of its ToolbarPanel target,
 * passing the event through; it holds no further state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarSecondActionListener implements ActionListener {

    private ToolbarPanel target;

    ToolbarSecondActionListener(ToolbarPanel target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        target.cancelButtonActionPerformed(evt);
    }
}
