/*
 * Passes key-typed events to the EditorPanel's textKeyTyped handler; pressed and released keys
 * keep KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TextKeyTypedRelay extends KeyAdapter {

    private EditorPanel owner;

    TextKeyTypedRelay(EditorPanel p) {
        owner = p;
    }

    @Override
    public void keyTyped(KeyEvent evt) {
        owner.textKeyTyped(evt);
    }
}
