/*
 * Handles a click on VerifyGstDialog's Submit button: an empty or invalid number shows an error
 * and refocuses the field, otherwise a ModuleRequest with the number, action stp and module FIN is
 * sent and the dialog closes. VerifyGstSubmitKeyListener holds the same steps for the shortcut.
 */
package com.as.client.asui;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.GstValidator;
import com.as.common.messages.ModuleRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class VerifyGstSubmitListener implements ActionListener {
    private VerifyGstDialog dialog;

    VerifyGstSubmitListener(VerifyGstDialog verifyGstDialog) {
        this.dialog = verifyGstDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        final VerifyGstDialog vgd = this.dialog;
        // Text such as three spaces is not empty, so it passes this check and is judged by
        // GstValidator instead.
        if (vgd.gstField.getText().isEmpty() || vgd.gstField.getText() == null) {
            MessageDialogs.showError(vgd, "Please Enter GST Number");
            vgd.gstField.requestFocus();
        }
        else {
            try {
                final boolean retGST = GstValidator.isValid(vgd.gstField.getText());
                if (!retGST) {
                    MessageDialogs.showError(null, "Not a Valid GST Number.");
                    vgd.gstField.requestFocus();
                    return;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            final ModuleRequest mreq = new ModuleRequest();
            mreq.setGstNumber(vgd.gstField.getText());
            mreq.setAction("stp");
            mreq.setModuleName("FIN");
            vgd.controller.send(mreq);
            // instance is cleared before dispose; the window-closed listener clears it again
            // afterwards.
            VerifyGstDialog.instance = null;
            vgd.dispose();
        }
    }
}
