/*
 * Forwards submit button clicks to RenameDialog.submit, which calls the callback's onSubmit.
 * Ctrl+S reaches the same method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener7 implements ActionListener {

    private RenameDialog dialog;

    SubmitButtonListener7(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        
        dialog.submit();
         
    }

}
