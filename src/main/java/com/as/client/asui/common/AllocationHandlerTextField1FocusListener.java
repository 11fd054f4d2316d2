/*
 * Sends focus-gained events unchanged to the owning AllocationHandler's jTextField1_focusGained.
 * Focus lost falls through to FocusAdapter's empty default, so it starts nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationHandlerTextField1FocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerTextField1FocusListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.jTextField1_focusGained(e);
    }
}
