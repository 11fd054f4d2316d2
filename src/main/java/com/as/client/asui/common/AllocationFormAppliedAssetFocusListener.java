/*
 * Routes both focus callbacks to the owning AllocationForm. Focus gained goes to appliedAsserstJFA
 * and focus lost goes to appliedAssetLostFocus, each with the unchanged event, on the owner set at
 * construction.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AllocationFormAppliedAssetFocusListener extends FocusAdapter {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormAppliedAssetFocusListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e) {

        owner.appliedAsserstJFA(e);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        owner.appliedAssetLostFocus(e);
    }
}
