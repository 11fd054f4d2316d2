/*
 * Sends focus-lost events unchanged to the owning AllocationForm's valueField3b_focusLost. Focus
 * gained falls through to FocusAdapter's empty default, so it starts nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormValueField3bFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormValueField3bFocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.valueField3b_focusLost(e);
    }
}
