/*
 * Runs when the dialog's cancel button is pressed and asks for confirmation over the main frame.
 * Only on a result of 0 does it dispose the dialog and clear the static instance, so getInstance
 * creates a fresh one later.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener5 implements ActionListener {

    @SuppressWarnings("static-access")
	CancelListener5(HsnRateRelationDialog instance) {
        dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent eventarg0) {
        int selectedOption = MessageDialogs.askConfirmation(this.dialog.app
                .getMainFrame(), "Do you want to close this Dialog.", "Cancel");
        if (selectedOption == 0) {
            this.dialog.dispose();
            dialog.instance = null;
        }
    }

    private HsnRateRelationDialog dialog;
}
