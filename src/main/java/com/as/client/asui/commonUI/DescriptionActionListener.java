/*
 * Receives action events from the RenameDialog description field and keeps a reference to that
 * dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DescriptionActionListener implements ActionListener {

    private RenameDialog dialog;

    DescriptionActionListener(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
    }
}
