/*
 * Forwards each action event to the static AllocationView.allElementAction together with the
 * owning view, which does all of the handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationViewActionRelay
implements ActionListener {
    private AllocationView owner;

    AllocationViewActionRelay(AllocationView owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        AllocationView.allElementAction(this.owner, event);
    }
}
