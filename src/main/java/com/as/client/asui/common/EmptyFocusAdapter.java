/*
 * Focus listener bound to an ActionHandler whose focusGained and focusLost overrides are both
 * empty, so focus changes trigger nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EmptyFocusAdapter extends FocusAdapter{
    private ActionHandler handler;
    EmptyFocusAdapter(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void focusGained(final FocusEvent e) {
    }

    @Override
    public final void focusLost(final FocusEvent e) {
    }
}
