package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to AllocationPanel handler 500 for the bound panel instance.
 */
final class ActionAdapter19 implements ActionListener{
    private AllocationPanel allocationPanel;
    ActionAdapter19(AllocationPanel aThis) {
        this.allocationPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        allocationPanel.addAllocation(e);
    }
}
