/*
 * Attached to the include checkbox, it calls the controller's includeChanged on each toggle. The
 * new checked state is not passed on with the call.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IncludeCheckListener implements ActionListener {
    private SelectorDialog3  dialog;
    IncludeCheckListener(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
        
        dialog.controller.includeChanged();
    
    }
}
