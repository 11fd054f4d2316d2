package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for confirmation before disposing, the same path as the Ctrl+W shortcut.
 */
final class CancelButtonListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    CancelButtonListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        adaptee.confirmClose();
    }
}
