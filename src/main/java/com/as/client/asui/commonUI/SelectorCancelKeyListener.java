/*
 * Ctrl+W handler for SelectorDialog4. It shows a confirmation prompt over the main frame, then
 * disposes the dialog and calls the callback's onClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class SelectorCancelKeyListener implements ActionListener{

	private SelectorDialog4 owner;
	SelectorCancelKeyListener(SelectorDialog4 o) {
		owner= o;
	}
	
    @Override
    public final void actionPerformed(ActionEvent e) {
        String title = ("Cancel");
        String message = ("Do you want to Close this form. ");
        int userAction = MessageDialogs.askConfirmation(owner.frame.getMainFrame(),
                message, title);

        // Only a result of 0 closes the dialog; any other answer leaves it open. The
        // dispose-then-onClose order matches closeForm.
        if (userAction == 0) {
            owner.dispose();
            owner.listener.onClose();
        }
    }

}
