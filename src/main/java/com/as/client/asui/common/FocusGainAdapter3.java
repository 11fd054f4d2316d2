/*
 * Focus listener that passes focus-gained events with its bound ActionHandler to the static
 * ActionHandler.handleFocusGained2400; its focusLost override is empty, so losing focus triggers
 * nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainAdapter3 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainAdapter3(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ActionHandler.handleFocusGained2400(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }
}
