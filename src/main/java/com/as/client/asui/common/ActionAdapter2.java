package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel handler 800 for the bound panel instance.
 */
final class ActionAdapter2 implements ActionListener{
    private SaleAdjustmentPanel panel;
    ActionAdapter2(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleAdjustmentPanel.handleAction800(panel, e);
    }
}
