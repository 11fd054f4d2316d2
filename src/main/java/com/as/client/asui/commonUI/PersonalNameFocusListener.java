package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's name field to its nameFieldFocusGained
 * handler.
 */
final class PersonalNameFocusListener extends FocusAdapter {
    private final PersonalInformationDialog owner;

    PersonalNameFocusListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus gain is forwarded; focus loss keeps FocusAdapter's empty default and does
        // nothing.
        this.owner.nameFieldFocusGained(e);
    }
}
