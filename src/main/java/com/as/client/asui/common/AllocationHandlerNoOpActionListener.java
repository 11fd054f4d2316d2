/*
 * Takes action events for an AllocationHandler and does nothing with them, because actionPerformed
 * has an empty body. Other listeners on the same source are unaffected.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerNoOpActionListener implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerNoOpActionListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
