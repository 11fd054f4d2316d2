/*
 * Runs for the Ctrl+W binding and repeats the close button's sequence: confirm, dispose, then
 * onClose, so both close paths behave alike.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CloseKeyAction implements ActionListener {

    private DayBookDialog owner;

    CloseKeyAction(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        int returnValue;
        if ((returnValue = MessageDialogs.askConfirmation(owner.app.getMainFrame(), "Do you want to Close this form. ", "Cancel")) == JOptionPane.YES_OPTION) {
            // Disposal comes before onClose, so the callback runs after the window is already
            // released.
            owner.dispose();
            owner.callback.onClose();
        }
    }
}
