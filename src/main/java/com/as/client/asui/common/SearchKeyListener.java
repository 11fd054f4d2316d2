/*
 * Key listener tied to an InputFieldPanel; its keyTyped override has an empty body, so typed keys
 * trigger nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchKeyListener extends KeyAdapter {

    private InputFieldPanel target;

    SearchKeyListener(InputFieldPanel target) {
        this.target = target;
    }

    @Override
    public final void keyTyped(KeyEvent event) {
    }
};
