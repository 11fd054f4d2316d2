/*
 * Handles Ctrl+S. It requests focus for the submit button first and then calls the controller's
 * submit, so the shortcut shifts focus before submitting, unlike a click.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener2 implements ActionListener {
    private SelectorDialog3  dialog;
    SubmitKeyListener2(SelectorDialog3 adialog){
        dialog = adialog;
    }
    public final void actionPerformed(ActionEvent e) {
       dialog.submitButton.requestFocus();
       dialog.controller.submit();
       
    }
}
