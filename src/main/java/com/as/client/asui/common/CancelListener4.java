/*
 * Forwards cancel button clicks to the dialog's cancel handler, which closes the dialog only after
 * the user confirms.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener4 implements ActionListener{
      private GstConfigDialog dialog = null;

      CancelListener4(GstConfigDialog aThis) {
        dialog = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.cancelButtonActionPerformed(e);
    }
    
}
