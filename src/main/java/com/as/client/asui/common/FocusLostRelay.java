/*
 * Passes only focus-lost events to handleFocusLost; focus-gained keeps FocusAdapter's empty
 * default and so is ignored.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLostRelay extends FocusAdapter {
    private AllocationHandler owner;

    FocusLostRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void focusLost(final FocusEvent event) {
        this.owner.handleFocusLost(event);
    }
}
