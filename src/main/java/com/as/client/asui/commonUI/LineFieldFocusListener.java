/*
 * Sends both halves of a field's focus cycle to the owner: gain goes to
 * vesselFlightFieldFocusGained and loss goes to vesselFlightFieldFocusLost, each with its event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LineFieldFocusListener extends FocusAdapter {

    private SalePurchaseOtherDetails owner;

    LineFieldFocusListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        owner.vesselFlightFieldFocusGained(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        owner.vesselFlightFieldFocusLost(fe);
    }
}
