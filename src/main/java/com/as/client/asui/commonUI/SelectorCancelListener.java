/*
 * Cancel-button handler for SelectorDialog4. It shows the same confirmation prompt as the Ctrl+W
 * shortcut before closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class SelectorCancelListener implements ActionListener {

	private SelectorDialog4 owner;
	SelectorCancelListener(SelectorDialog4 o){
		owner =o;
	}
    @Override
    public final void actionPerformed(ActionEvent evt) {
        String msg = "Do you want to Close this form. ";
        String title = "Cancel";
        int option = MessageDialogs.askConfirmation(owner.frame.getMainFrame(),
                msg, title);
        // Only a result of 0 proceeds. closeForm performs the dispose-then-onClose sequence that
        // the key listener writes out inline.
        if (option == 0) {
            owner.closeForm();
        }
    }

}
