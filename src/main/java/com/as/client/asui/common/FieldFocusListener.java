package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Passes both focus gained and focus lost events to the static handlers of the held
 * AllocationHandler.
 */
final class FieldFocusListener extends FocusAdapter {

    private AllocationHandler target;

    FieldFocusListener(AllocationHandler target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        AllocationHandler.onFocusGained(target, evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        AllocationHandler.onFocusLost(target, evt);
    }
}
