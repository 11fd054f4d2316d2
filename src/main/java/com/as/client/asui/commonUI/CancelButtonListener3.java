package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

/**
 * Same confirmation flow as CancelKeyListener: only a return value of 0 closes the dialog, calling
 * onClose before dispose.
 */
final class CancelButtonListener3 implements ActionListener {
    private InfoSelectorDialog dialog;

    CancelButtonListener3(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        int action = MessageDialogs.askConfirmation(dialog.appController.getMainFrame(), "Do you want to Close this form. ", "Cancel");
        if (action == 0) {
            dialog.callback.onClose();
            dialog.dispose();
        }
        
    }
}
