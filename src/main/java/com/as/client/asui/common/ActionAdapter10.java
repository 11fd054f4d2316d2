package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the allocation panel's Cancel button to its cancel handler.
 */
final class ActionAdapter10 implements ActionListener{
    private AllocationPanel allocationPanel;
    ActionAdapter10(AllocationPanel aThis) {
        this.allocationPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        allocationPanel.cancel(e);
    }
}
