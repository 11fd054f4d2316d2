/*
 * Receives item state changes on behalf of an InputFieldPanel and takes no action at all, as its
 * handler body is empty.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ItemStateListener implements ItemListener {
    private InputFieldPanel owner;

    ItemStateListener(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
    }
}
