package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks to close the forgot-password dialog when Cancel is pressed.
 */
final class CancelActionListener3 implements ActionListener {
    private final SessionReset dialog;

    /**
     * Only asks to close; whether the dialog really closes is decided in confirmClose.
     */
    CancelActionListener3(SessionReset dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        dialog.confirmClose();
    }
}
