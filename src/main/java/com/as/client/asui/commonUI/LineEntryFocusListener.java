/*
 * Forwards only focus gain, with its event, to the owner's commissionFieldFocusGained handler.
 * Focus loss falls through to FocusAdapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LineEntryFocusListener extends FocusAdapter{

    private SalePurchaseOtherDetails owner;

    LineEntryFocusListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        owner.commissionFieldFocusGained(fe);
    }
}
