/*
 * Takes action events for an AllocationForm and does nothing with them, because actionPerformed
 * has an empty body. Other listeners on the same source are unaffected.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormNoOpActionListenerC implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormNoOpActionListenerC(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
