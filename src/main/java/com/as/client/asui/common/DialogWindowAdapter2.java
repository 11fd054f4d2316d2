/*
 * Routes the title-bar close of a SchemeDialog, which is set to do nothing on close, to
 * closeDialog.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowAdapter2 extends WindowAdapter {

    private SchemeDialog dialog;

    DialogWindowAdapter2(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    public final void windowClosing(WindowEvent e) {
        this.dialog.closeDialog();
    }
}
