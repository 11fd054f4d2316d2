/*
 * Action listener that keeps the ReportPanel it was built for. Its handler returns without acting
 * on the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListenerD implements ActionListener {
    private ReportPanel owner;

    ReportActionListenerD(final ReportPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
    }

}
