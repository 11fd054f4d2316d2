package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+S in the import dialog: moves focus to the Submit button, so that pending edits are
 * handled, then runs its submitActionPerformed handler.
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
