/*
 * Disposes the SMS dialog when the action it is registered for fires, such as a Close button
 * click.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseButtonListener implements ActionListener {
    private SmsDialog dialog;

    CloseButtonListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        dialog.dispose();
    }
}
