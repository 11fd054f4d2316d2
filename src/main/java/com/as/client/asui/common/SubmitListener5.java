/*
 * Forwards submit button clicks to the dialog's submit handler, which checks the fields and sends
 * the request for the current mode.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener5 implements ActionListener {

    private GstConfigDialog dialog = null;

    SubmitListener5(GstConfigDialog aThis) {
       dialog = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.submitButtonActionPerformed(e);
    }
    
}
