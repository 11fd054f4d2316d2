/*
 * Sends both focus changes to the handler's field methods, handleFieldFocusGained on gain and
 * handleFieldFocusLost on loss, passing each event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRelay extends FocusAdapter {
    private AllocationHandler owner;

    FocusRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void focusGained(final FocusEvent event) {
        this.owner.handleFieldFocusGained(event);
    }

    @Override
    public final void focusLost(final FocusEvent event) {
        this.owner.handleFieldFocusLost(event);
    }
}
