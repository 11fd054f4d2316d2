/*
 * Turns action events into calls on the owning AllocationHandler. Each event goes unchanged to
 * filterCustomerBtn_actionPerformed, on the owner fixed at construction, which is not null-checked
 * by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerFilterCustomerListener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerFilterCustomerListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.filterCustomerBtn_actionPerformed(e);
    }
}
