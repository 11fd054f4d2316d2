/*
 * Focus listener that routes focus gains to ActionHandler.handleFocusGained1800 and focus losses
 * to ActionHandler.handleFocusLost1900, passing the bound handler and the event to each static
 * method.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossAdapter5 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainLossAdapter5(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ActionHandler.handleFocusGained1800(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ActionHandler.handleFocusLost1900(handler, e);
    }
}
