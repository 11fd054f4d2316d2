/*
 * Forwards each action event to the AllocationHandler's setUndoYou method, passing the event
 * through unchanged; the listener adds no handling of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionRelay4400 implements ActionListener {

    private AllocationHandler owner;

    ToolbarActionRelay4400(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.setUndoYou(e);
    }

}
