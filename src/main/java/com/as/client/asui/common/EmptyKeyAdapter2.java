/*
 * Key listener bound to an ActionHandler; its keyTyped override is empty, so typed keys go
 * unhandled here.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EmptyKeyAdapter2 extends KeyAdapter{
    private ActionHandler handler;

    EmptyKeyAdapter2(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void keyTyped(final KeyEvent e) {
    }

}
