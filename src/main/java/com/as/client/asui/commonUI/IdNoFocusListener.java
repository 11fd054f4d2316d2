package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's id number field to its
 * idNoFieldFocusGained handler.
 */
final class IdNoFocusListener extends FocusAdapter {
    private final PersonalInformationDialog owner;

    IdNoFocusListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus gain is forwarded; focus loss keeps FocusAdapter's empty default method.
        this.owner.idNoFieldFocusGained(e);
    }
}
