/*
 * Cancel-button handler for TextTwoCheckDialog. It asks the same confirmation question as the
 * Ctrl+W shortcut before disposing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class TextTwoCheckCancelListener implements ActionListener {

	private TextTwoCheckDialog owner;
    TextTwoCheckCancelListener(TextTwoCheckDialog o){
    	owner = o;
    }
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
        String title = "Cancel";
        String message = "Do you want to close this dialog";
        int userAction = MessageDialogs.askConfirmation(owner.frame.getMainFrame(),
                message, title);

        // Only a result of 0 disposes the dialog. The CheckCallback receives no notice that it
        // closed.
        if (userAction == 0) {
            owner.dispose();
        }
    }

}
