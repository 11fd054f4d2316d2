/*
 * Passes focus-gained events straight to the owning AllocationHandler's focusGained and ignores
 * focus-lost events, so leaving the field triggers nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AmountFocusAdapter extends FocusAdapter {

    private AllocationHandler owner;

    AmountFocusAdapter(AllocationHandler c) {
        this.owner = c;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        owner.focusGained(event);
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
