/*
 * Forwards each action event, unchanged, to the owning AllocationForm's itemField_actionPerformed,
 * so all of the handling lives in the form.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormActionRelay
implements ActionListener {
    private AllocationForm owner;

    AllocationFormActionRelay(AllocationForm owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.owner.itemField_actionPerformed(event);
    }
}
