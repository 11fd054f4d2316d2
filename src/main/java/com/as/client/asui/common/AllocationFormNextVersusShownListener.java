/*
 * Turns action events into calls on the owning AllocationForm. Each event goes unchanged to
 * nextversusShown_actionPerformed, on the owner fixed at construction, which is not null-checked
 * by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormNextVersusShownListener implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormNextVersusShownListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.nextversusShown_actionPerformed(e);
    }
}
