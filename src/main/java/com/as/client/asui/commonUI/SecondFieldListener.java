/*
 * Attached to the dialog's secondField, it tells the controller through secondFieldChanged
 * whenever a selection event arrives, and sends no event details.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondFieldListener implements ActionListener {
    private SelectorDialog3  dialog;
    SecondFieldListener(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
      
        
        
        dialog.controller.secondFieldChanged();
        
    }
}
