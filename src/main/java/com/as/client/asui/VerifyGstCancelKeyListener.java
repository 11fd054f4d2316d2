/*
 * Handles VerifyGstDialog's Cancel keyboard action: moves focus onto Cancel, then asks for
 * confirmation over the main frame before closing.
 */
package com.as.client.asui;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VerifyGstCancelKeyListener implements ActionListener {
    private VerifyGstDialog dialog;

    VerifyGstCancelKeyListener(VerifyGstDialog verifyGstDialog) {
        this.dialog = verifyGstDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.cancelButton.requestFocusInWindow();
        final VerifyGstDialog vgd = this.dialog;
        final int result = MessageDialogs.askConfirmation(vgd.controller.getMainFrame(), "Do you want to close this form.", "Cancel");
        // Only a result of 0 disposes the dialog and clears instance so getInstance builds a new
        // one; any other result leaves the dialog open as it was.
        if (result == 0) {
            vgd.dispose();
            VerifyGstDialog.instance = null;
        }
    }
}
