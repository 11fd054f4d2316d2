/*
 * On window closing, asks the dialog's AppContext to unregister the dialog's document name; a
 * dialog that never had a document shown is skipped.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

@SuppressWarnings("serial")
final class DialogWindowAdapter extends WindowAdapter{
    private ClientDialog dialog;

		DialogWindowAdapter(ClientDialog dialog) {
            this.dialog = dialog;
        }

    @Override
    public final void windowClosing(WindowEvent we) {
        if (this.dialog.documentName != null) {
            this.dialog.controller.unregisterDialog(this.dialog.documentName);
        }
    }
}
