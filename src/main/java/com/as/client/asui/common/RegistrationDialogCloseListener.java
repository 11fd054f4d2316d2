/*
 * Disposes the registration dialog when its window is being closed, because the dialog itself is
 * set to do nothing on close.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class RegistrationDialogCloseListener extends WindowAdapter {
   private RegistrationDialog dialog;

   RegistrationDialogCloseListener(RegistrationDialog dialog) {
      this.dialog = dialog;
   }

   public final void windowClosing(WindowEvent event) {
      this.dialog.dispose();
   }
}
