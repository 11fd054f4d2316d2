/*
 * Asks for confirmation when the user tries to close a SchemeMasterDialog, and disposes the dialog
 * only when that prompt returns 0.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SchemeDialogWindowListener extends WindowAdapter {
    private SchemeMasterDialog dialog;

    SchemeDialogWindowListener(final SchemeMasterDialog schemeMasterDialog) {
        super();
        dialog = schemeMasterDialog;
    }

    public final void windowClosing(final WindowEvent e) {

        final int choice = MessageDialogs.confirm(dialog, "Do you want to close this Form ",
                "cancel");
        // Any result other than 0 leaves the dialog open. Because the dialog uses
        // DO_NOTHING_ON_CLOSE, a close request takes effect only through this check.
        if (choice == 0) {
            dialog.dispose();
        }
    }
}
