package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ctrl+W path. It closes only when askConfirmation returns 0, otherwise the dialog stays as it is.
 */
final class CancelShortcutListener3 implements ActionListener {
         private OfflineWorkingDialog dialog;
         CancelShortcutListener3(OfflineWorkingDialog o){
             dialog=o;
         }
        @Override
        public final void actionPerformed(final ActionEvent actionEvent ) {
            dialog.cancelButton.requestFocusInWindow();
         int opt=   MessageDialogs.askConfirmation(dialog, "Do you want to Close this form ? ", "Cancel");
               if(opt == 0){
                    // This is the static field; windowClosed clears it again after dispose.
                    dialog.instance=null;
                                            dialog.dispose();
               }
        }
    }
