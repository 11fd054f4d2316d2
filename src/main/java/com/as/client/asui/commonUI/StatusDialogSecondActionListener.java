/*
 * Passes each action event it receives, unchanged, to the owning StatusDialog's
 * secondButtonActionPerformed method for handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class StatusDialogSecondActionListener implements ActionListener {
	private StatusDialog owner;
    StatusDialogSecondActionListener(StatusDialog o){
    	owner = o;
    }
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.secondButtonActionPerformed(e);
    }

}
