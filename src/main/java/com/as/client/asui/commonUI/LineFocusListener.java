/*
 * Sends both halves of a field's focus cycle to the owner: gain goes to invoiceNoFieldFocusGained
 * and loss goes to invoiceNoFieldFocusLost, each receiving the original event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class LineFocusListener extends FocusAdapter {

    private SalePurchaseOtherDetails owner;

    LineFocusListener(SalePurchaseOtherDetails owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        owner.invoiceNoFieldFocusGained(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        owner.invoiceNoFieldFocusLost(fe);
    }
}
