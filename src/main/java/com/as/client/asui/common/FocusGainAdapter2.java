/*
 * Focus listener that passes focus-gained events with its bound ActionHandler to the static
 * ActionHandler.handleFocusGained2100; its focusLost override is empty, so losing focus triggers
 * nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainAdapter2 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainAdapter2(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ActionHandler.handleFocusGained2100(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }
}
