/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * filterAllocationBtn_actionPerformed, on the owner fixed at construction, which is not
 * null-checked by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerFilterAllocationListener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerFilterAllocationListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.filterAllocationBtn_actionPerformed(e);
    }
}
