/*
 * Ctrl+W handler for TextTwoCheckDialog. After a confirmation prompt shown over the application's
 * main frame, it disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class TextTwoCheckCancelKeyListener implements ActionListener{


	private TextTwoCheckDialog owner;
    TextTwoCheckCancelKeyListener(TextTwoCheckDialog o){
    	owner = o;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        String title = "Cancel";
        String message = "Do you want to close this dialog";
        int userAction = MessageDialogs.askConfirmation(owner.frame.getMainFrame(),
                message, title);

        // Only a result of 0 disposes the dialog. Unlike the selector dialog, no callback is told
        // of the close.
        if (userAction == 0) {
            owner.dispose();
        }
    }


}
