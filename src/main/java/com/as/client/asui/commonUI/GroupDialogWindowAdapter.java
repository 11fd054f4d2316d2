/*
 * On window closing, disposes the GroupDialog and then notifies its controller, with no
 * confirmation, in the same order as closeDialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class GroupDialogWindowAdapter extends WindowAdapter {

	private GroupDialog dialog;

	GroupDialogWindowAdapter(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent evt) {
		dialog.dispose();
		dialog.controller.dialogClosed();
	}

};
