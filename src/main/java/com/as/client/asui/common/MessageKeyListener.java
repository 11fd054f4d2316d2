/*
 * On every key typed in the message area, sets the dialog's length label to the text's current
 * character count and enables the Send button.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class MessageKeyListener extends KeyAdapter {

    SmsDialog dialog;

    MessageKeyListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        dialog.lengthLabel.setText("Bare Message Lenght - " +
                dialog.messageArea.getText().length());
        dialog.sendButton.setEnabled(true);
    }
}
