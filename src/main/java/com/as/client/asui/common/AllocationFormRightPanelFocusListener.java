/*
 * Sends focus-gained events unchanged to the owning AllocationForm's rightPanel_focusGained.
 * focusLost is overridden with an empty body, so losing focus starts nothing through this
 * listener.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormRightPanelFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormRightPanelFocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.rightPanel_focusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
