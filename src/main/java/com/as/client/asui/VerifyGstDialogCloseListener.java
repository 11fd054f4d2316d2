/*
 * Sets VerifyGstDialog.instance to null once the dialog is closed, so getInstance creates a new
 * dialog next time.
 */
package com.as.client.asui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class VerifyGstDialogCloseListener extends WindowAdapter {
    VerifyGstDialogCloseListener(VerifyGstDialog verifyGstDialog) {
    }
    @Override
    public final void windowClosed(final WindowEvent e) {
        VerifyGstDialog.instance = null;
    }
}
