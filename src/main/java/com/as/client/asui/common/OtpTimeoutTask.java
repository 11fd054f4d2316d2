package com.as.client.asui.common;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Runs a minute after an OTP request: unlocks the user name and the OTP button so a new code can
 * be asked for.
 */
final class OtpTimeoutTask extends TimerTask {
    private final SessionReset dialog;

    OtpTimeoutTask(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The timer runs this on its own thread, and Swing components must be changed on the event
        // thread.
        SwingUtilities.invokeLater(() -> {
            dialog.setOtpButtonEnabled(true);
            dialog.userNameField.setEnabled(true);
        });
    }
}
