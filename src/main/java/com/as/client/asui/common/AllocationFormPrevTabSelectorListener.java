/*
 * Turns action events into calls on the owning AllocationForm. Each event goes unchanged to
 * prevtabSelectorButton_actionPerformed, on the owner fixed at construction, which is not
 * null-checked by this class.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormPrevTabSelectorListener implements ActionListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormPrevTabSelectorListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        owner.prevtabSelectorButton_actionPerformed(e);
    }
}
