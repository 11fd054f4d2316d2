/*
 * Sets the dialog's shared instance back to null once the dialog window has closed, so getInstance
 * builds a new dialog next time.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FlexibleReportDialogWindowListener extends WindowAdapter {

    FlexibleReportDialogWindowListener(FlexibleReportDialog flexibleReportDialog) {
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        FlexibleReportDialog.instance = null;
    }

}
