package com.as.client.asui.common;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SchemeTabChangeListener implements ChangeListener {
    private SchemeMasterDialog dialog;

    SchemeTabChangeListener(final SchemeMasterDialog schemeDialog) {
        dialog = schemeDialog;
    }

    /**
     * Runs on every change event from the dialog's tab pane, so switching tabs reloads the newly
     * selected panel through refreshActiveTab.
     */
    public final void stateChanged(final ChangeEvent e) {
        dialog.refreshActiveTab();
    }
}
