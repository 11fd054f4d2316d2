/*
 * Handles Ctrl+W, which is bound in SelectorDialog3. It asks the same confirmation as the Cancel
 * button, and only on Yes closes the controller and then disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelKeyListener2 implements ActionListener {
    private SelectorDialog3  dialog;
    CancelKeyListener2(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
      int result = MessageDialogs.askConfirmation(dialog.app.getMainFrame(), "Do you want to Close this form. ", "Cancel");
        // No, or any other non-Yes result, returns without closing anything.
        if (result == JOptionPane.YES_OPTION){
            dialog.controller.close();
            dialog.dispose();}  
    }
}
