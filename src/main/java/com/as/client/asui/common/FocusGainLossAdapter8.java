/*
 * Focus listener that routes focus gains to ActionHandler.handleFocusGained200 and focus losses to
 * ActionHandler.handleFocusLost300, passing the bound handler and the event to each static method.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossAdapter8 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainLossAdapter8(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ActionHandler.handleFocusGained200(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ActionHandler.handleFocusLost300(handler, e);
    }
}
