/*
 * Handles the Cancel button. It asks the user, over the main frame, whether to close the form, and
 * only on a Yes answer closes the controller and then disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelButtonListener4 implements ActionListener {
    private SelectorDialog3  dialog;
    CancelButtonListener4(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
       int result = MessageDialogs.askConfirmation(dialog.app.getMainFrame(), "Do you want to Close this form. ", "Cancel");
        // Any other answer, including No, leaves the form open and the controller untouched.
        if (result == JOptionPane.YES_OPTION){
            dialog.controller.close();
            dialog.dispose();}   
    }
}
