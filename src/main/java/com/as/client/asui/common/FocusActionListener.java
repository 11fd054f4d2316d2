package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FocusActionListener implements ActionListener {
    private ToolbarPanel toolbarPanel;

    /** Creates a new instance of FocusActionListener. */
    FocusActionListener(final ToolbarPanel _t) {
        super();
        toolbarPanel = _t;
    }

    /**
     * @param event The generated Action event to be handled
     */
    public final void actionPerformed(final ActionEvent event) {
        // Focus is requested for the input field before the toolbar handles the event.
        toolbarPanel.submitButton.requestFocusInWindow();
        toolbarPanel.submitButtonActionPerformed(event);
    }
}
