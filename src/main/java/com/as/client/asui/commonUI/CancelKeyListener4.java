/*
 * Bound to Ctrl+W in the selector dialog, it repeats the Cancel button's steps: it confirms over
 * the main frame, and on Yes notifies onCancel and disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CancelKeyListener4 implements ActionListener {
    private SelectorThreeCheckDialog owner;

    CancelKeyListener4(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int ret = MessageDialogs.askConfirmation(owner.app.getMainFrame(),
                "Do you want to Close this form. ",
                "Cancel");
        // The callback is told first and the window released second; no answer other than Yes
        // changes anything.
        if (ret == JOptionPane.YES_OPTION) {
            owner.callback.onCancel();
            owner.dispose();
        }
    }
}
