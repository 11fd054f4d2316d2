/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * setupAllocationbtn_actionPerformed, on the owner fixed at construction, which is not
 * null-checked by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerSetupAllocationListener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerSetupAllocationListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.setupAllocationbtn_actionPerformed(e);
    }
}
