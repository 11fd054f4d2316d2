/*
 * Action listener that stores a SaleAdjustmentPanel reference but takes no action when an action
 * event arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener{
    private SaleAdjustmentPanel panel;
    ClearActionListener(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
