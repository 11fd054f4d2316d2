/*
 * Asks the user to confirm, then closes the credit settlement dialog, resets its static instance
 * reference and clears its form.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreditCloseButtonListener implements ActionListener {

    private CreditSettlementDialog dialog;
    CreditCloseButtonListener(CreditSettlementDialog dialog) { this.dialog = dialog; }

    public final void actionPerformed(ActionEvent actionEvent) {
        int choice = MessageDialogs.askConfirmation(this.dialog, "Do you want to Close this form. ", "Cancel");
        // Only a choice of 0 closes the dialog. Any other answer leaves the form open with its
        // contents intact.
        if (choice == 0) {
            CreditSettlementDialog.instance = null;
            this.dialog.dispose();
            this.dialog.clearForm();
        }
    }
}
