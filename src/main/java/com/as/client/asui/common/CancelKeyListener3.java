/*
 * Runs the dialog's cancel handler for the Ctrl+W shortcut, first asking for focus on the cancel
 * button, so the close still needs confirmation.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyListener3 implements ActionListener {
    
    private GstConfigDialog dialog = null;

    CancelKeyListener3(GstConfigDialog aThis) {
        dialog = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.cancelButton.requestFocusInWindow();
        dialog.cancelButtonActionPerformed(e);
    }
    
}
