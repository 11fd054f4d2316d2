/*
 * Handles the Close button of ItemTrackDialog. It asks for confirmation over the application's
 * main frame, and only when the user confirms does it dispose the dialog and then call the
 * callback's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class CloseButtonListener2 implements ActionListener{

    private ItemTrackDialog dialog;
    
    CloseButtonListener2(ItemTrackDialog dialog){
        this.dialog=dialog;
        
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        int result;
        // Only a result of 0 closes the dialog; any other answer leaves it open and skips onClose.
        if ((result = MessageDialogs.askConfirmation(dialog.manager.getMainFrame(), "Do You want to close this Form ", "Cancel")) == 0) {
            dialog.dispose();
            dialog.callback.onClose();
        }
    
    }

}
