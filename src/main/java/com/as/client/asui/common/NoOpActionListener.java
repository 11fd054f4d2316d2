/*
 * Listener that reacts to no action event, for components that need a listener attached; the
 * handler given at construction is only stored.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that ignores its events.
 */
final class NoOpActionListener implements ActionListener {

    private AllocationHandler tf;

    NoOpActionListener(AllocationHandler tf) {
        this.tf = tf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
