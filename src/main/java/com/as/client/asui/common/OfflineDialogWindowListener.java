package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Runs once the dialog is disposed and removes every reference to it. The constructor argument is
 * ignored.
 */
final class OfflineDialogWindowListener extends WindowAdapter {
    OfflineDialogWindowListener(OfflineWorkingDialog o) {
    }

    @Override
    public final void windowClosed(final WindowEvent arg0) {
        OfflineWorkingDialog.instance = null;
        AppContext.getInstance().getOpenDialogs().remove("Offline_Dialog");
    }
}
