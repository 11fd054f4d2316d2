/*
 * Passes every action event unchanged to the owning AllocationHandler's own actionPerformed.
 * Components can then reach that handler through this separate listener object instead of the
 * handler itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationHandlerActionForwarder implements ActionListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerActionForwarder(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.actionPerformed(e);
    }
}
