/*
 * Key listener that passes each typed-key event, together with its bound ActionHandler, to the
 * static ActionHandler.handleKeyTyped1500 method.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedAdapter3 extends KeyAdapter{
    private ActionHandler handler;
    KeyTypedAdapter3(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void keyTyped(final KeyEvent e) {
        ActionHandler.handleKeyTyped1500(handler, e);
    }
}
