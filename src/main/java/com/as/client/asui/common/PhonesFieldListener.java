/*
 * Listens for actions on the SMS dialog's phone numbers field but does nothing when they fire.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PhonesFieldListener implements ActionListener {

    SmsDialog dialog;

    PhonesFieldListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
    }
}
