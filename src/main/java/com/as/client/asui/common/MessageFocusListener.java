/*
 * Whenever the message area loses focus, refreshes the SMS dialog's length label with the
 * message's current character count; gaining focus changes nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class MessageFocusListener extends FocusAdapter {
    SmsDialog dialog;
    MessageFocusListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
        dialog.lengthLabel.setText("Bare Message Lenght - " + dialog.messageArea.getText().length());
    }
}
