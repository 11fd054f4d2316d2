/*
 * Action listener that keeps the GeneralPanel it was built for. Its handler returns at once, so
 * events change nothing on the panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralActionListenerI implements ActionListener {
    private GeneralPanel owner;

    GeneralActionListenerI(final GeneralPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
    }
}
