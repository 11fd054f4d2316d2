package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to AllocationPanel handler 400 for the bound panel instance.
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
