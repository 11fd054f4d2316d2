/*
 * Keeps the SessionReset dialog given at construction and, on each action, calls its submit method
 * without passing the event on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the forgot-password form when Submit is pressed.
 */
final class SubmitActionListener2 implements ActionListener {
    private final SessionReset dialog;

    SubmitActionListener2(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.submit();
    }
}
