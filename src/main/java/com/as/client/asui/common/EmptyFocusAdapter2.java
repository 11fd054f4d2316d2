/*
 * Focus listener bound to an ActionHandler whose focusGained and focusLost overrides are both
 * empty, so focus changes trigger nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EmptyFocusAdapter2 extends FocusAdapter{
    private ActionHandler handler;
    EmptyFocusAdapter2(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
