/*
 * Forwards each action event from the component it is registered on to the owning allocation
 * panel's submit method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {

    private AllocationPanel owner;

    ActionForwarder(AllocationPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.submit(e);
    }
}
