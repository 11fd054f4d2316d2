/*
 * Handles the RenameDialog window close button: it disposes the dialog and calls callback.onClose,
 * without the cancel confirmation.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class RenameDialogCloseListener extends WindowAdapter {

    private RenameDialog dialog;

    RenameDialogCloseListener(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void windowClosing(WindowEvent e) {


        dialog.dispose();
        dialog.callback.onClose();

    }


}
