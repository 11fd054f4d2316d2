package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain of the personal information dialog's pincode field to its
 * pincodeFieldFocusGained handler.
 */
final class PincodeFocusListener extends FocusAdapter {
    /**
     * The dialog whose handler receives every focus gain; it is fixed at construction.
     */
    private final PersonalInformationDialog owner;

    PincodeFocusListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The event is passed on unchanged, so the handler sees the original focus source.
        this.owner.pincodeFieldFocusGained(e);
    }
}
