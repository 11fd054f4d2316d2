/*
 * Saves the state of the dialog's showAcBal check box as the user's chkShowAcBal preference, but
 * only while the dialog is in COMP_PRINT mode; in any other mode clicking the box stores nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.utils.PreferenceStore;

final class ShowAcBalListener implements ActionListener {

    private UserSettingSalesManDialog dialog;

    ShowAcBalListener(final UserSettingSalesManDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        if (dialog.printMode != null && dialog.printMode.equals("COMP_PRINT")) {
            PreferenceStore.getInstance().putBoolean(PreferenceStore.getInstance().getUserKey(), dialog.showAcBalCheck.isSelected(), "chkShowAcBal");
        }
    }
}
