package com.as.client.asui.common;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 *
 *Action Listener for cancel button.
 */
final class CancelButtonListener implements ActionListener {

    
    private MultipleQtyDialog dialog;
    /**
     * Closes the dialog only after the user confirms.
     */
    CancelButtonListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        final MultipleQtyDialog cancelAction = dialog;
        
        
        int isYes = MessageDialogs.askConfirmation((Component) null,
                (Object) "Do you want to close this Dialog ", "cancel");
        
        // The dialog is disposed first and the text area cleared after, so a reused instance opens
        // empty.
        if (isYes == JOptionPane.YES_OPTION) {
            cancelAction.dispose();
            cancelAction.inputArea.setText("");
           

        }
    }

}
