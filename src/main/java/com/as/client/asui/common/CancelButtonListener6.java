/*
 * Forwards a click on the sales man dialog's Cancel button to confirmClose, so the user is asked
 * before the dialog is disposed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener6 implements ActionListener {

    private UserSettingSalesManDialog dialog;

    CancelButtonListener6(final UserSettingSalesManDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        dialog.confirmClose();
    }
}
