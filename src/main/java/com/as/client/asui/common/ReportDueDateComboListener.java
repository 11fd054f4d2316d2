/*
 * Passes each action event unchanged to the owning ReportPanel's jComboDueDateActionPerformed,
 * which does all of the handling for it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportDueDateComboListener implements ActionListener {
    private ReportPanel owner;

    ReportDueDateComboListener(final ReportPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {
        owner.jComboDueDateActionPerformed(evt);
    }

}
