package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's customer number field to its
 * customerNoFieldFocusGained handler.
 */
final class CustomerNoFocusListener extends FocusAdapter {
    private final PersonalInformationDialog owner;

    CustomerNoFocusListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only gaining focus is passed on; losing focus falls to FocusAdapter's empty default.
        this.owner.customerNoFieldFocusGained(e);
    }
}
