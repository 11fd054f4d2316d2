package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event to AllocationPanel.buttonActionPerformed, not to an EditorPanel.
 */
final class ParentActionRelay implements ActionListener {

    private AllocationPanel owner;

    ParentActionRelay(AllocationPanel p) {
        owner = p;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.deleteAllocation(evt);
    }
}
