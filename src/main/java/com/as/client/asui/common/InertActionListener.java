/*
 * Receives action events and returns at once without acting, so registering it adds a listener
 * that changes no state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InertActionListener implements ActionListener {
    private AllocationHandler owner;

    InertActionListener(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
    }
}
