/*
 * Handles the window close button of a PeriodSelectionDialog, whose default close operation is
 * DO_NOTHING_ON_CLOSE, by closing it at once without any confirmation prompt.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseListener extends WindowAdapter {

    private PeriodSelectionDialog owner;

    DialogCloseListener(final PeriodSelectionDialog owner) {
        super();
        this.owner = owner;
    }

    /**
     * Disposes the dialog and notifies its host.
     */
    @Override
    public final void windowClosing(final WindowEvent evt) {
        // The dialog is disposed before onClose is called, which is the same order that
        // closeDialog and confirmClose use.
        owner.dispose();
        owner.host.onClose();
    }
}
