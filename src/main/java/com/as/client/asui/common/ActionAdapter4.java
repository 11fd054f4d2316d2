package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel handler 1000 for the bound panel instance.
 */
final class ActionAdapter4 implements ActionListener{
    private SaleAdjustmentPanel panel;
    ActionAdapter4(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleAdjustmentPanel.handleAction1000(panel, e);
    }
}
