/*
 * Closes the credit settlement dialog from a shortcut after confirmation, resetting the static
 * instance reference, disposing the dialog and clearing its form.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CreditCloseShortcutListener implements ActionListener {

    private CreditSettlementDialog dialog;
    CreditCloseShortcutListener(CreditSettlementDialog dialog) { this.dialog = dialog; }

    public final void actionPerformed(ActionEvent actionEvent) {
        // Focus is moved to the close button before the confirmation prompt appears.
        this.dialog.closeButton.requestFocusInWindow();
        int choice = MessageDialogs.askConfirmation(this.dialog, "Do you want to Close this form. ", "Cancel");
        // Only a choice of 0 closes the dialog. Any other answer keeps the form as it was.
        if (choice == 0) {
            CreditSettlementDialog.instance = null;
            this.dialog.dispose();
            this.dialog.clearForm();
        }
    }
}
