/*
 * Handles the Ctrl+W keystroke that the quantity dialog binds to its cancel button, asking for
 * confirmation the same way the button's own listener does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 *
 * Action Listener for shortcut key of cancel button.
 */
final class CancelShortcutListener implements ActionListener {

    private MultipleQtyDialog dialog;

    CancelShortcutListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        final MultipleQtyDialog cancelAction = dialog;
        int isYes = MessageDialogs.askConfirmation(null,
                "Do you want to close this Dialog ", "cancel");

        // On Yes the dialog is disposed and its input area emptied; No, or closing the prompt,
        // leaves both unchanged.
        if (isYes == JOptionPane.YES_OPTION) {
            cancelAction.dispose();
            cancelAction.inputArea.setText("");

        }

    }
}
