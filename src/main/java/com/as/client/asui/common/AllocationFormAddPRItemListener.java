/*
 * Turns action events into calls on the owning AllocationForm. Each event goes unchanged to
 * addPRItemBtn, on the owner fixed at construction, which is not null-checked.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormAddPRItemListener implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormAddPRItemListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.addPRItemBtn(e);
    }
}
