/*
 * Handles a click on VerifyGstDialog's Cancel button by asking for confirmation over the main
 * frame, without the focus move the keyboard variant makes.
 */
package com.as.client.asui;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VerifyGstCancelListener implements ActionListener {
    private VerifyGstDialog dialog;

    VerifyGstCancelListener(VerifyGstDialog verifyGstDialog) {
        this.dialog = verifyGstDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        final VerifyGstDialog vgd = this.dialog;
        final int result = MessageDialogs.askConfirmation(vgd.controller.getMainFrame(), "Do you want to close this form.", "Cancel");
        // A result of 0 disposes the dialog and sets instance to null for the next getInstance
        // call; anything else keeps the dialog.
        if (result == 0) {
            vgd.dispose();
            VerifyGstDialog.instance = null;
        }
    }
}
