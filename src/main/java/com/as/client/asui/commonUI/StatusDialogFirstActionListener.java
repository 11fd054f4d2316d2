/*
 * Passes each action event it receives, unchanged, to the owning StatusDialog's
 * firstButtonActionPerformed method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class StatusDialogFirstActionListener implements ActionListener {
	private StatusDialog owner;
	StatusDialogFirstActionListener(StatusDialog o){
		owner = o;
	}
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.firstButtonActionPerformed(e);
    }

}
