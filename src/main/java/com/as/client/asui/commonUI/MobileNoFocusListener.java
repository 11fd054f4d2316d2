package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's mobile number field to its
 * mobileNoFieldFocusGained handler.
 */
final class MobileNoFocusListener extends FocusAdapter {
    private final PersonalInformationDialog owner;

    MobileNoFocusListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // Only focus gain is forwarded; leaving the field keeps FocusAdapter's empty focusLost.
        this.owner.mobileNoFieldFocusGained(e);
    }
}
