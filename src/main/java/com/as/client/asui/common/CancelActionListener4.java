/*
 * Handles the Cancel button of a SchemeDialog: it asks the user to confirm and, only on a 0
 * answer, queues a DisposeTask that calls closeDialog later on the event thread.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class CancelActionListener4 implements ActionListener {

    private SchemeDialog dialog;

    CancelActionListener4(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        int ok = MessageDialogs.askConfirmation(dialog,
                "Do you want to close this Form ", "cancel");
        if (ok == 0) {
            SwingUtilities.invokeLater(new DisposeTask(dialog));
        }
    }
}
