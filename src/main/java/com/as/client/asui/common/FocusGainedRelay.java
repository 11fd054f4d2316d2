/*
 * Passes focus-gained events to the handler's handleFocusGained, while focus-lost is overridden
 * with an empty body, so losing focus reaches no handler method here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainedRelay extends FocusAdapter {
    private AllocationHandler owner;

    FocusGainedRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void focusGained(final FocusEvent event) {
        this.owner.handleFocusGained(event);
    }

    @Override
    public final void focusLost(final FocusEvent event) {
    }
}
