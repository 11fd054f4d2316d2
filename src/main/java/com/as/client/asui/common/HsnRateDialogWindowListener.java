/*
 * When the dialog window closes, including through dispose, this clears the static instance so
 * HsnRateRelationDialog.getInstance builds a new dialog on its next call.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class HsnRateDialogWindowListener extends WindowAdapter {
    HsnRateDialogWindowListener(HsnRateRelationDialog dialog) {
    }

    @Override
    public final void windowClosed(WindowEvent eventarg0) {
        HsnRateRelationDialog.instance = null;
    }
}
