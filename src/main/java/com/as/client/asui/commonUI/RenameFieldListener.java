package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RenameFieldListener implements ActionListener {

    private RenameDialog dialog;

    /*this class listens for an enter event on the rename field 
     * and notifies the dialog's callback
     */
    RenameFieldListener(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {

        // Does not submit; the controller decides what Enter in the rename field means.
        dialog.callback.onRenameAction();
    }
}
