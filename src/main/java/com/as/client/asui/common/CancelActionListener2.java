/*
 * Routes each action event from the component it is added to into the sale adjustment panel's
 * cancel handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener2 implements ActionListener {

    private SaleAdjustmentPanel panel;

    CancelActionListener2(SaleAdjustmentPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        panel.cancelButtonActionPerformed(e);
    }
}
