/*
 * Hands each key-typed event to the InputField's entry1KeyTyped; key presses and releases keep
 * KeyAdapter's empty defaults and go nowhere.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class InputFieldKeyTypedRelay1000 extends KeyAdapter {

    private InputField owner;

    InputFieldKeyTypedRelay1000(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void keyTyped(KeyEvent e) {
        owner.entry1KeyTyped(e);
    }

}
