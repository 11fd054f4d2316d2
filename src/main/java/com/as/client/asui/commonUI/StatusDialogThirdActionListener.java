/*
 * Passes each action event it receives, unchanged, to the owning StatusDialog's
 * thirdButtonActionPerformed method for handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class StatusDialogThirdActionListener implements ActionListener {
	private StatusDialog owner;
    StatusDialogThirdActionListener(StatusDialog o){
    	owner = o;
    }
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.thirdButtonActionPerformed(e);
    }

}
