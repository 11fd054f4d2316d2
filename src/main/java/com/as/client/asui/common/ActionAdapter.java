package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel handler 700 for the bound panel instance.
 */
final class ActionAdapter implements ActionListener{
    private SaleAdjustmentPanel panel;
    ActionAdapter(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SaleAdjustmentPanel.handleAction700(panel, e);
    }
}
