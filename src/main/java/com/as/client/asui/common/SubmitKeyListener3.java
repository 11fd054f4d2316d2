/*
 * Runs the dialog's submit handler for the Ctrl+S shortcut, first asking for focus on the submit
 * button as a click would.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener3 implements ActionListener {

    private GstConfigDialog dialog = null;

    SubmitKeyListener3(GstConfigDialog aThis) {
        dialog = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.submitButton.requestFocusInWindow();
        dialog.submitButtonActionPerformed(e);
    }
    
}
