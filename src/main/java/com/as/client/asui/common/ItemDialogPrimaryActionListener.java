/*
 * Passes each primary action event unchanged to the Dialog's onSave handler, keeping only the
 * Dialog reference given at construction and no state of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen primary action events.
 * 
 */
final class ItemDialogPrimaryActionListener implements ActionListener {
    private Dialog context;


    ItemDialogPrimaryActionListener(Dialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.onSave(event);
    }
}
