/*
 * Routes both focus callbacks to the owning AllocationHandler. Focus gained goes to
 * jTextField3_focusGained and focus lost goes to jTextField3_focusLost, each with the unchanged
 * event, on the owner set at construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationHandlerTextField3FocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerTextField3FocusListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.jTextField3_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.jTextField3_focusLost(e);
    }
}
