package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the Dialog's static handler for the held target.
 */
final class DialogActionListener implements ActionListener {

    private Dialog target;

    DialogActionListener(Dialog target) {
        this.target = target;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        Dialog.handleAction(target, evt);
    }
}
