/*
 * Passes every action event unchanged to the owning CompanyDialog's
 * companyPanelREACIActionPerformed, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListActionListener implements ActionListener {
    private CompanyDialog owner;

    ListActionListener(final CompanyDialog dialog) {
        owner = dialog;
    }

    public final void actionPerformed(final ActionEvent e) {
        owner.companyPanelREACIActionPerformed(e);
    }
}
