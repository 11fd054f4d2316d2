package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button path of cancel, matching CancelShortcutListener3. It closes only when askConfirmation
 * returns 0.
 */
final class CancelActionListener5 implements ActionListener {
private OfflineWorkingDialog dialog;
CancelActionListener5(OfflineWorkingDialog o){
    dialog=o;
}
    @Override
    public final void actionPerformed(final ActionEvent actionEvent ){
        int opt=MessageDialogs.askConfirmation(dialog, "Do you want to Close this form ? ", "Cancel");
               if(opt == 0){
                                            // Cleared before dispose; windowClosed also clears it.
                                            dialog.instance=null;
                                            dialog.dispose();
               }
}
}
