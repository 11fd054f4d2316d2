/*
 * Runs the sale import dialog's confirmClose on each secondary action and ignores the event, so
 * closing goes through whatever confirmation that method applies.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen secondary action events.
 * 
 */
final class NarrationDialogSecondaryActionListener implements ActionListener {
    private ImportSaleDialog context;


    NarrationDialogSecondaryActionListener(ImportSaleDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.confirmClose();
    }
}
