/*
 * Selection listener attached to the dialog's fourthField. It keeps the dialog reference, but its
 * handler calls neither the dialog nor the controller.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FourthFieldListener implements ActionListener {
    private SelectorDialog3  dialog;
    FourthFieldListener(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
      
        
    }
}
