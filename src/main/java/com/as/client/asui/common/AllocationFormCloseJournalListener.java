/*
 * Turns action events into calls on the owning AllocationForm. Each event goes unchanged to
 * closeJournalButton_actionPerformed, on the owner fixed at construction, which is not
 * null-checked.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormCloseJournalListener implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormCloseJournalListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.closeJournalButton_actionPerformed(e);
    }
}
