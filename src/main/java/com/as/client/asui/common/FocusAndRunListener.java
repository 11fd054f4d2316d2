package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+S on the dismantle settings panel: moves focus to the Submit button, then runs its
 * submitButtonActionPerformed handler.
 */
final class FocusAndRunListener implements ActionListener {
    private final InputPanel owner;

    FocusAndRunListener(InputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // This only asks for the focus; the handler below runs at once, before the focus has
        // moved.
        this.owner.submitButton.requestFocusInWindow();
        this.owner.submitButtonActionPerformed(e);
    }
}
