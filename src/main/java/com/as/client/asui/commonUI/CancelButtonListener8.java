/*
 * Sends clicks on the RenameDialog cancel button to confirmCancel, so the dialog closes only after
 * the user confirms.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener8 implements ActionListener {

    private RenameDialog dialog;

    CancelButtonListener8(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        dialog.confirmCancel();
        
         
    }
}
