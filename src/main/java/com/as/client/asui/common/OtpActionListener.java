package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Requests a one-time code when the OTP button is pressed.
 */
final class OtpActionListener implements ActionListener {
    private final SessionReset dialog;

    OtpActionListener(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        // All the work happens in the dialog; this only relays the press.
        dialog.requestOtp(e);
    }
}
