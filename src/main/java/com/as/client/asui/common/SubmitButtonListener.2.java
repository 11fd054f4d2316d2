package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs the same build as the Ctrl+S shortcut registered in the dialog.
 */
final class SubmitButtonListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    SubmitButtonListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        adaptee.generateReport();
    }
}
