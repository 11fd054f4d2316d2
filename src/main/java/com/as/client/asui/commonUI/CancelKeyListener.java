package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

/**
 * Bound to Ctrl+W. A return value of 0 from the confirmation means the user agreed; any other
 * answer leaves the dialog open.
 */
final class CancelKeyListener implements ActionListener {
    private InfoSelectorDialog dialog;

    CancelKeyListener(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int action = MessageDialogs.askConfirmation(dialog.appController.getMainFrame(), "Do you want to Close this form. ", "Cancel");
        if (action == 0) {
            dialog.callback.onClose();
            dialog.dispose();
        }
    }
}
