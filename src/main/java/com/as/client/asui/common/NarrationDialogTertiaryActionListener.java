/*
 * Passes each tertiary action event unchanged to the sale import dialog's
 * dontSaveCheckBoxActionPerformed, so the control it is attached to behaves like that check box.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener to listen reset screen clicking.
 * 
 */
final class NarrationDialogTertiaryActionListener implements ActionListener {
    private ImportSaleDialog context;


    NarrationDialogTertiaryActionListener(ImportSaleDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.dontSaveCheckBoxActionPerformed(event);
    }
}
