/*
 * Routes both focus callbacks to the owning AllocationForm. Focus gained goes to
 * valueField1_focusGained and focus lost goes to valueField1_focusLost, each with the unchanged
 * event, on the owner set at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormValueField1FocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormValueField1FocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.valueField1_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.valueField1_focusLost(e);
    }
}
