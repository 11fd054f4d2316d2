package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the personal information dialog's image button to its setImageButtonActionPerformed
 * handler.
 */
final class SetImageActionListener implements ActionListener {
    /**
     * Fixed at construction; every press of the image button goes to this dialog's handler.
     */
    private final PersonalInformationDialog owner;

    SetImageActionListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged; this listener keeps no state of its own.
        this.owner.setImageButtonActionPerformed(e);
    }
}
