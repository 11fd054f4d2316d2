/*
 * Passes key-typed events to the EditorPanel's firstKeyTyped handler; pressed and released keys
 * keep KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyTypedRelay extends KeyAdapter {

    private EditorPanel owner;

    KeyTypedRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        owner.firstKeyTyped(evt);
    }
}
