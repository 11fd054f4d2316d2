/*
 * Passes each secondary action event unchanged to the Dialog's onClose handler; it holds no state
 * beyond the Dialog reference given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen secondary action events.
 * 
 */
final class ItemDialogSecondaryActionListener implements ActionListener {
    private Dialog context;


    ItemDialogSecondaryActionListener(Dialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.onClose(event);
    }
}
