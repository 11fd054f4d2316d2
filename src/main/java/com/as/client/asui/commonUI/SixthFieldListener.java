/*
 * Attached to the dialog's sixthField, it forwards each selection event to the controller as
 * sixthFieldChanged, without any event details.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SixthFieldListener implements ActionListener {
    private SelectorDialog3  dialog;
    SixthFieldListener(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
        
        dialog.controller.sixthFieldChanged();
    }
}
