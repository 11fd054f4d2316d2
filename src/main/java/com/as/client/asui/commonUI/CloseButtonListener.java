/*
 * Handles clicks on the dialog's close button: it asks for confirmation over the main frame and,
 * on approval, disposes the dialog and then tells its callback.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.client.asui.common.MessageDialogs;

final class CloseButtonListener implements ActionListener {

    private DayBookDialog owner;

    CloseButtonListener(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        int returnVal;

        // Only a JOptionPane.YES_OPTION result closes the dialog; any other answer leaves it open
        // and calls nothing.
        if ((returnVal = MessageDialogs.askConfirmation(owner.app.getMainFrame(), "Do you want to Close this form. ", "Cancel")) == JOptionPane.YES_OPTION) {
            // dispose the window
            owner.dispose();
            owner.callback.onClose();
        }
    }
}
