/*
 * Focus listener that routes focus gains to ActionHandler.handleFocusGained2800 and focus losses
 * to ActionHandler.handleFocusLost2900, passing the bound handler and the event to each static
 * method.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossAdapter6 extends FocusAdapter{
    private ActionHandler handler;
    FocusGainLossAdapter6(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
        ActionHandler.handleFocusGained2800(handler, e);
    }

    @Override
    public final void focusLost(final FocusEvent e) {
        ActionHandler.handleFocusLost2900(handler, e);
    }
}
