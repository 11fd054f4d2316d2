/*
 * Lets a ManualTableEntryDialog receive action events by passing each event on to one of its
 * methods. The listener holds no state beyond the dialog reference.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event straight on to itsCheckBoxActionPerformed of ManualTableEntryDialog.
 */
final class ForwardingActionListener implements ActionListener {


    private ManualTableEntryDialog manualTableEntryDialog;
    ForwardingActionListener(ManualTableEntryDialog manualTableEntryDialog) {
        this.manualTableEntryDialog = manualTableEntryDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        // The event is handed over as received, so the dialog's handler can inspect its source and
        // command.
        manualTableEntryDialog.itsCheckBoxActionPerformed(actionEvent);
    }
}
