/*
 * Action listener holding an InputField reference; its handler body is empty, so each action event
 * is received and dropped.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InputFieldNoopActionListener4 implements ActionListener {

    private InputField owner;

    InputFieldNoopActionListener4(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }

}
