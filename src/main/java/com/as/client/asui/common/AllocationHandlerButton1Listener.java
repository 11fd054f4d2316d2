/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * jButton1_actionPerformed, on the owner fixed at construction, which is not null-checked.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerButton1Listener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerButton1Listener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.jButton1_actionPerformed(e);
    }
}
