/*
 * Handles the Ctrl+W shortcut registered by ItemTrackDialog. It shows the same confirmation prompt
 * as the Close button and, on a result of 0, disposes the dialog and then calls onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class CloseKeyAction2 implements ActionListener {

    private ItemTrackDialog dialog;
    
    CloseKeyAction2(ItemTrackDialog dialog){
        this.dialog=dialog;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent e) {
         int result;
        if ((result = MessageDialogs.askConfirmation(dialog.manager.getMainFrame(), "Do You want to close this Form ", "Cancel")) == 0) {
            dialog.dispose();
            dialog.callback.onClose();
        }

    }

}
