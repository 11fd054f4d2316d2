/*
 * Routes both focus changes to the handler: gaining focus calls handleEditFocusGained and losing
 * it calls handleEditFocusLost, each receiving the original event unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusEditRelay extends FocusAdapter {
    private AllocationHandler owner;

    FocusEditRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void focusGained(final FocusEvent event) {
        this.owner.handleEditFocusGained(event);
    }

    @Override
    public final void focusLost(final FocusEvent event) {
        this.owner.handleEditFocusLost(event);
    }
}
