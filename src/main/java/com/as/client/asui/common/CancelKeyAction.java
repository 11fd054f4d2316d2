package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * A utility class, registered with cancel button,
 * to invoke button action on pressing a key combination.
 */
final class CancelKeyAction implements ActionListener {

    private SchemeDialog dialog;

    /**
     * Creates a new instance of CancelKeyAction.
     *
     * @param dialog SchemeDialog
     */
    CancelKeyAction(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Implements ActionListener.
     *
     * @param ae
     */
    public final void actionPerformed(ActionEvent ae) {
        int ok = MessageDialogs.askConfirmation(dialog,
                "Do you want to close this Form ", "cancel");
        if (ok == 0) {
            SwingUtilities.invokeLater(new DisposeTask(dialog));
        }
    }
}
