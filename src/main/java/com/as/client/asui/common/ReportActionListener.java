package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes events to AllocationHandler.reportActionPerformed, together with its handler.
 */
final class ReportActionListener implements ActionListener {

    private AllocationHandler tf;

    ReportActionListener(AllocationHandler tf) {
        this.tf = tf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AllocationHandler.reportActionPerformed(tf, e);
    }
}
