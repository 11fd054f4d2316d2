/*
 * Key listener bound to an InputFieldPanel; its keyTyped override is empty, so typed keys go
 * unhandled here.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EmptyKeyAdapter3 extends KeyAdapter{
    private InputFieldPanel inputFieldPanel;
    EmptyKeyAdapter3(InputFieldPanel aThis) {
        this.inputFieldPanel = aThis;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }
}
