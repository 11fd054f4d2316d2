package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

 final class SendShortcutListener implements ActionListener {

     private SmsDialog dialog;

    SendShortcutListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        // Moving focus off the message area fires its focus-lost count update before anything is
        // sent.
        dialog.sendButton.requestFocusInWindow();
        // From here on this mirrors SendButtonListener; keep the two in step.
        if(dialog.templateCombo.getSelectedText().equals("User Defined")) {
            //take the contents of the phone number fields
            Vector ph = dialog.getPhoneNumbers();
            //validate
            if( ph.isEmpty() || ph.size() <= 0) {
                //nothing defined on screen
                MessageDialogs.showFailure(dialog, "No number defined for message sending.");
                return;
            }else {
                //the message goes to the numbers; a user defined text has no registered template (0)
                AppContext.getInstance().sendMessage(dialog.messageArea.getText(), dialog.getPhoneNumbers(), 0L);
            }
        }
        dialog.sendButton.setEnabled(false);
        dialog.dispose();
    }
}
