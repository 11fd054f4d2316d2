/*
 * Key listener for a form panel whose keyTyped override does nothing, so typed keys pass through
 * unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FieldKeyListener extends KeyAdapter {

    private FormPanel2 owner;

    FieldKeyListener(FormPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent evt) {
    }
}
