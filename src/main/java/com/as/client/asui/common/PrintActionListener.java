/*
 * Routes each action event it receives to the sale adjustment panel's print handler, passing the
 * event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintActionListener implements ActionListener {

    private SaleAdjustmentPanel panel;

    PrintActionListener(SaleAdjustmentPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.printButtonActionPerformed(e);
    }
}
