/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * requistionButtonActionPerformed, on the owner fixed at construction, which is not null-checked
 * by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerRequistionListener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerRequistionListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.requistionButtonActionPerformed(e);
    }
}
