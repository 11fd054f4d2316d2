package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Registered as a key listener but ignores typed keys; the owner is never read.
 */
final class KeyTypedAdapter extends KeyAdapter {
    private InputFieldPanel owner;

    KeyTypedAdapter(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
    }
}
