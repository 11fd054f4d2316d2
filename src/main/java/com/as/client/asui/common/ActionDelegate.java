/*
 * Keeps the AllocationPanel given at construction and passes each action event to it unchanged; a
 * null owner throws NullPointerException on the first event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to AllocationPanel's accountSelected handler.
 */
final class ActionDelegate implements ActionListener {
    private AllocationPanel owner;

    ActionDelegate(AllocationPanel dialogWindow) {
        owner = dialogWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.accountSelected(e);
    }
}
