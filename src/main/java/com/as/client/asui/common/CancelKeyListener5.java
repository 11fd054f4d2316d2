/*
 * Handles the dialog's Ctrl+W binding by asking, over the main frame, whether to close. A
 * confirmation result of 0 disposes the dialog and clears the shared instance, so the next
 * getInstance call builds a new dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener5 implements ActionListener {
     CancelKeyListener5(HsnRateRelationDialog eventforwarder) {
        dialog = eventforwarder;
    }

    @Override
    public final void actionPerformed(ActionEvent eventarg0) {
        int selectedOption = MessageDialogs.askConfirmation(this.dialog.app
                .getMainFrame(), "Do you want to close this Dialog.", "Cancel");
        if (selectedOption == 0) {
            this.dialog.dispose();
            HsnRateRelationDialog.instance = null;
        }
    }

    private HsnRateRelationDialog dialog;
}
