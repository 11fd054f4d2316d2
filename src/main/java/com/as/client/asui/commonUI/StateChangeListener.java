package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a selection in the personal information dialog's state box to its
 * stateBoxActionPerformed handler.
 */
final class StateChangeListener implements ActionListener {
    /**
     * Fixed at construction; every action of the state box goes to this dialog's handler.
     */
    private final PersonalInformationDialog owner;

    StateChangeListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so the handler can read its source and command.
        this.owner.stateBoxActionPerformed(e);
    }
}
