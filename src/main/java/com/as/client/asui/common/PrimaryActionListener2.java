/*
 * Starts the import by passing each action event unchanged to the import dialog's
 * submitActionPerformed, without the focus move that the Ctrl+S listener makes first.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that starts the data import.
 * 
 */
final class PrimaryActionListener2 implements ActionListener {
    private ImportDialog context;


    PrimaryActionListener2(ImportDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.submitActionPerformed(event);
    }
}
