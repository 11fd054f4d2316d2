/*
 * Handles clicks on the Submit button by calling the controller's submit. It neither moves focus
 * nor disposes the dialog itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener4 implements ActionListener {
    private SelectorDialog3  dialog;
    SubmitButtonListener4(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
        
        
        dialog.controller.submit();
    
    
    }
}
