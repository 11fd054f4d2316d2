/*
 * Passes every action event to the confirmCancel method of the SelectorDialog it was built with,
 * and ignores the event object itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseConfirmListener2 implements ActionListener {

    private SelectorDialog dialog;

    CloseConfirmListener2(SelectorDialog adialog) {
        dialog = adialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.confirmCancel();
    }
}
