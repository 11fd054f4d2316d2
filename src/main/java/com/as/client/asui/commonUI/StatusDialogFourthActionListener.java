/*
 * Passes each action event it receives, unchanged, to the owning StatusDialog's
 * fourthButtonActionPerformed method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class StatusDialogFourthActionListener implements ActionListener {
	private StatusDialog owner;
	StatusDialogFourthActionListener(StatusDialog o){
		owner = o;
	}
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        owner.fourthButtonActionPerformed(e);
    }

}
