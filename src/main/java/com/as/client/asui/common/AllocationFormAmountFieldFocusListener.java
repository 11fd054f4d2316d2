/*
 * Routes both focus callbacks to the owning AllocationForm. Focus gained goes to
 * amountField_focusGained and focus lost goes to amountField_focusLost, each with the unchanged
 * event, on the owner set at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormAmountFieldFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormAmountFieldFocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.amountField_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.amountField_focusLost(e);
    }
}
