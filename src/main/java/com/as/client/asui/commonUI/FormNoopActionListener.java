/*
 * Action listener whose handler body is empty, so events delivered to it change nothing in the
 * WorkerMasterDialog it holds.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormNoopActionListener implements ActionListener {

	private WorkerMasterDialog formPanel;

	FormNoopActionListener(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
	}
}
