package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to SaleAdjustmentPanel.onOk for the bound panel instance.
 */
final class SaleAdjustmentOkForwarder implements ActionListener{
    private SaleAdjustmentPanel panel;
    SaleAdjustmentOkForwarder(SaleAdjustmentPanel aThis) {
        this.panel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // OK reads the typed amount, sends it to the session and hides the dialog.
        SaleAdjustmentPanel.onOk(panel, e);
    }
}
