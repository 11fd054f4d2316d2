/*
 * Routes both focus callbacks to the owning AllocationHandler. Focus gained goes to docID_gotFocus
 * and focus lost goes to docID_lostFocus, each with the unchanged event, on the owner set at
 * construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationHandlerDocIdFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerDocIdFocusListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.docID_gotFocus(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.docID_lostFocus(e);
    }
}
