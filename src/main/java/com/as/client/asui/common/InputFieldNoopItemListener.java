/*
 * Item listener holding an InputField reference; selection and deselection events arrive at
 * itemStateChanged and are ignored there.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class InputFieldNoopItemListener implements ItemListener {

    private InputField owner;

    InputFieldNoopItemListener(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
    }

}
