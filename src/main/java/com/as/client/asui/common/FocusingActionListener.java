package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An action listener that moves the focus to the dialog's focus target before starting the import.
 * 
 */
final class FocusingActionListener implements ActionListener {
    private ImportDialog context;


    FocusingActionListener(ImportDialog context) {
        this.context = context;
    }


    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Focus moves first so that pending edits in the focused field are handled before the
        // import reads the data.
        this.context.submitButton.requestFocus();
        this.context.submitActionPerformed(event);
    }
}
