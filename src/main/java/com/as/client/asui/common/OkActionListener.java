/*
 * Routes each action event it receives to the sale adjustment panel's OK handler, passing the
 * event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkActionListener implements ActionListener {

    private SaleAdjustmentPanel panel;

    OkActionListener(SaleAdjustmentPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.okButtonActionPerformed(e);
    }
}
