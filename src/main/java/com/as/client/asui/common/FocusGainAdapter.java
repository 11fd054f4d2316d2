/*
 * Focus listener that passes focus-gained events with its bound ActionHandler to
 * ActionHandler.handleFocusGained0; focus loss uses FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainAdapter extends FocusAdapter{
    private ActionHandler handler;
    FocusGainAdapter(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ActionHandler.handleFocusGained0(handler, e);
    }
}
