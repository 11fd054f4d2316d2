package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the allocation panel's Add button to its addAllocation handler.
 */
final class AllocationPanelAddForwarder implements ActionListener{
    private AllocationPanel allocationPanel;
    AllocationPanelAddForwarder(AllocationPanel aThis) {
        // The panel is fixed when the forwarder is made, so every click goes to the same panel.
        this.allocationPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged, so what Add does is decided by the panel alone.
        allocationPanel.addAllocation(e);
    }
}
