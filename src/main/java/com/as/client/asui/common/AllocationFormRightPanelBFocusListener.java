/*
 * Sends focus-gained events unchanged to the owning AllocationForm's rightPanelB_focusGained.
 * focusLost is overridden with an empty body, so losing focus starts nothing through this
 * listener.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormRightPanelBFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormRightPanelBFocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.rightPanelB_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
