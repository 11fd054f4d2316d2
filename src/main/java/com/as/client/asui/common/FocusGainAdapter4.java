/*
 * Focus listener that passes focus-gained events with its bound ActionHandler to the static
 * ActionHandler.handleFocusGained2600; its focusLost override is empty, so losing focus triggers
 * nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainAdapter4 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainAdapter4(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ActionHandler.handleFocusGained2600(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }
}
