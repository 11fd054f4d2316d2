/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * requistionButton2ActionPerformed, on the owner fixed at construction, which is not null-checked
 * by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerRequistion2Listener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerRequistion2Listener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.requistionButton2ActionPerformed(e);
    }
}
