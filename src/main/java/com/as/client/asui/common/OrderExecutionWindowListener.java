package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Releases the cached dialog on dispose, so getInstance creates a new one.
 */
final class OrderExecutionWindowListener extends WindowAdapter {

    OrderExecutionWindowListener(OrderExecutionDialog orderExecutionDialog) {
    }

    @Override
    public final void windowClosed(final WindowEvent arg0) {
        OrderExecutionDialog.instance = null;
    }
}
