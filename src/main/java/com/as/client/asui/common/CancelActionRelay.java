/*
 * Forwards every action event, unchanged, to the stored handler's handleCancel method, so the
 * handler decides what a cancel action does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionRelay implements ActionListener {
    private AllocationHandler owner;

    CancelActionRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.owner.handleCancel(event);
    }
}
