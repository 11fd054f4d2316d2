package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes events to AllocationHandler.reportActionPerformed, together with its handler, or, when
 * bound to a TouchReceiptDialog, to that dialog's reportActionPerformed.
 */
final class ReportActionListener implements ActionListener {

    private AllocationHandler tf;
    private TouchReceiptDialog owner;

    ReportActionListener(AllocationHandler tf) {
        this.tf = tf;
    }

    ReportActionListener(TouchReceiptDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (owner != null) {
            this.owner.reportActionPerformed(e);
            return;
        }
        AllocationHandler.reportActionPerformed(tf, e);
    }
}
