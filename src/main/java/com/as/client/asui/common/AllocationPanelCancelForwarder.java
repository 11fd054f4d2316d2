package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the allocation panel's Cancel button to its cancel handler.
 */
final class AllocationPanelCancelForwarder implements ActionListener{
    private AllocationPanel allocationPanel;
    AllocationPanelCancelForwarder(AllocationPanel aThis) {
        // The panel is fixed when the forwarder is made, so every click goes to the same panel.
        this.allocationPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so what Cancel does is decided by the panel alone.
        allocationPanel.cancel(e);
    }
}
