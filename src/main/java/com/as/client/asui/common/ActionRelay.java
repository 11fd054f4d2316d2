/*
 * Forwards each action event it receives, unchanged, to the stored handler's handleAction method
 * on whichever thread delivers the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRelay implements ActionListener {
    private AllocationHandler owner;

    ActionRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.owner.handleAction(event);
    }
}
