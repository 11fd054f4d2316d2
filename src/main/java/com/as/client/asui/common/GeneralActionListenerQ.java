/*
 * Action listener that keeps the GeneralPanel it was built for. Its handler returns at once, so
 * events change nothing on the panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralActionListenerQ implements ActionListener {
    private GeneralPanel owner;

    GeneralActionListenerQ(final GeneralPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
    }
}
