/*
 * Passes each tertiary action event, such as a reset click, unchanged to the onReset handler of
 * the Dialog held since construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen reset screen clicking.
 * 
 */
final class ItemDialogTertiaryActionListener implements ActionListener {
    private Dialog context;


    ItemDialogTertiaryActionListener(Dialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.onReset(event);
    }
}
