package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+S handler. It behaves like pressing the submit button.
 */
final class SubmitShortcutListener implements ActionListener {

    private ToolbarPanel panel;

    SubmitShortcutListener(ToolbarPanel dialog) {
        this.panel = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Moving focus to the button first makes any field being edited lose focus before submit
        // reads the field values.
        panel.submitButton.requestFocusInWindow();
        panel.submitButtonActionPerformed(e);
    }
}
