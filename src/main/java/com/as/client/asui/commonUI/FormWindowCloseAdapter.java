/*
 * When the window is closing, passes the WorkerMasterDialog and event to its static
 * handleWindowClosing; other window events keep WindowAdapter's empty defaults.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FormWindowCloseAdapter extends WindowAdapter {

	private WorkerMasterDialog formPanel;

	FormWindowCloseAdapter(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void windowClosing(WindowEvent evt) {
		WorkerMasterDialog.handleWindowClosing(formPanel, evt);
	}
}
