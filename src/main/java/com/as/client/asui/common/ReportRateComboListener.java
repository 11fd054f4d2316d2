/*
 * Passes each action event unchanged to the owning ReportPanel's jComboRateActionPerformed, which
 * does all of the handling for it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportRateComboListener implements ActionListener {
    private ReportPanel owner;

    ReportRateComboListener(final ReportPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
        owner.jComboRateActionPerformed(evt);
    }

}
