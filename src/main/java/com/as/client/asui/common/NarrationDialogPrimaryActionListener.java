/*
 * Runs the sale import dialog's submitMissingData on each primary action; the event itself is not
 * passed on, and the dialog reference is fixed at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen primary action events.
 * 
 */
final class NarrationDialogPrimaryActionListener implements ActionListener {
    private ImportSaleDialog context;


    NarrationDialogPrimaryActionListener(ImportSaleDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.submitMissingData();
    }
}
