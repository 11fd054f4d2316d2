package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class SendButtonListener implements ActionListener {

     private SmsDialog dialog;

    SendButtonListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        if(dialog.templateCombo.getSelectedText().equals("User Defined")) {
            //take the contents of the phone number fields
            Vector ph = null;
            ph = dialog.getPhoneNumbers();
            //validate
            if( ph.isEmpty() || ph.size() <= 0) {
                //nothing defined on screen
                MessageDialogs.showFailure(dialog, "No number defined for message sending.");
            }else {
                //message and numbers are read, nothing is sent from here
                AppContext.getInstance();
                dialog.messageArea.getText();
                dialog.getPhoneNumbers();
            }
        }
        dialog.sendButton.setEnabled(false);
        dialog.dispose();
    }
}
