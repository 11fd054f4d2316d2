/*
 * Sends focus-gained events unchanged to the owning AllocationHandler's
 * jTextField_value_focusGained. focusLost is overridden with an empty body, so losing focus starts
 * nothing through this listener.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationHandlerValueFieldFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerValueFieldFocusListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.jTextField_value_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
