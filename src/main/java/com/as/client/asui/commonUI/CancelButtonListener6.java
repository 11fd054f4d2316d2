/*
 * Handles the selector dialog's Cancel button: it asks for confirmation over the main frame, and
 * only on Yes calls the callback's onCancel and then disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelButtonListener6 implements ActionListener {
    private SelectorThreeCheckDialog owner;

    CancelButtonListener6(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int ret = MessageDialogs.askConfirmation(owner.app.getMainFrame(),
                "Do you want to Close this form. ",
                "Cancel");
        // Any other answer leaves the dialog open with its entries as they were.
        if (ret == JOptionPane.YES_OPTION) {
            owner.callback.onCancel();
            owner.dispose();
        }
    }
}
