/*
 * Sends the Submit button's action to the dialog's submit, which calls host.onSubmit without
 * closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {
    private PeriodSelectionDialog owner;

    SubmitListener(final PeriodSelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        owner.submit();
    }
}
