/*
 * Forwards only focus loss, with its event, to the owner's discountFieldFocusLost handler. Focus
 * gain falls through to FocusAdapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LineExitFocusListener extends FocusAdapter {

    private SalePurchaseOtherDetails owner;

    LineExitFocusListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        owner.discountFieldFocusLost(fe);
    }
}
