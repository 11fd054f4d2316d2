/*
 * Passes each action event unchanged to the import dialog's cancelActionPerformed, the same
 * handler FocusingSecondaryActionListener calls, so both listeners run the same cancel path.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that closes the import dialog.
 * 
 */
final class SecondaryActionListener2 implements ActionListener {
    private ImportDialog context;


    SecondaryActionListener2(ImportDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.context.cancelActionPerformed(event);
    }
}
