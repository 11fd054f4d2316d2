/*
 * Routes the Cancel button's action to the dialog's confirmClose, which asks the user before
 * disposing the dialog and notifying its host.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
    private PeriodSelectionDialog owner;

    CancelListener(final PeriodSelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        owner.confirmClose();
    }
}
