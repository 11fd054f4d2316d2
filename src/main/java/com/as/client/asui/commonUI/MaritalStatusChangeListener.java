package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens to the personal information dialog's marital status box; the dialog has no handler for
 * it, so the event is ignored (the choice is read when the form is saved).
 */
final class MaritalStatusChangeListener implements ActionListener {
    private final PersonalInformationDialog owner;

    MaritalStatusChangeListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    /**
     * The body is empty, so changing the status triggers no validation and updates no dependent
     * field.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
