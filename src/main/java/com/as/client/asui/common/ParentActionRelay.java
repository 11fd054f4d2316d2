/*
 * Lets an AllocationPanel method be registered where an ActionListener is needed; the panel, fixed
 * at construction, receives every event as it arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to AllocationPanel's deleteAllocation handler.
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
