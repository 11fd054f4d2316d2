package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the personal information dialog's Submit button to its submitButtonActionPerformed
 * handler.
 */
final class SubmitActionListener3 implements ActionListener {
    /**
     * Fixed at construction; every Submit press goes to this dialog's handler.
     */
    private final PersonalInformationDialog owner;

    SubmitActionListener3(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged; this listener does no checking of its own.
        this.owner.submitButtonActionPerformed(e);
    }
}
