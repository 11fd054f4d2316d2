/*
 * Attached to the dialog's firstField, it reports each selection event to the controller through
 * firstFieldChanged and passes on no event data.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstFieldListener implements ActionListener {
    private SelectorDialog3  dialog;
    FirstFieldListener(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
       
        dialog.controller.firstFieldChanged();
    }
}
