package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel handler 900 for the bound panel instance.
 */
final class ActionAdapter3 implements ActionListener{
    private SaleAdjustmentPanel panel;
    ActionAdapter3(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleAdjustmentPanel.handleAction900(panel, e);
    }
}
