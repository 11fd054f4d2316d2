/*
 * Routes both focus callbacks to the owning AllocationForm. Focus gained goes to
 * valueField2_focusGained and focus lost goes to valueField2_focusLost, each with the unchanged
 * event, on the owner set at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormValueField2FocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormValueField2FocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.valueField2_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.valueField2_focusLost(e);
    }
}
