/*
 * Accepts action events and does nothing with them, so a component it is added to gets a listener
 * with no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListener implements ActionListener {
    private AllocationHandler owner;

    IdleActionListener(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
    }
}
