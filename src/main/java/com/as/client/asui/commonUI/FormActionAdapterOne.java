/*
 * Action listener that hands every event, together with the WorkerMasterDialog it was built with,
 * to the static WorkerMasterDialog.handleAction3.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionAdapterOne implements ActionListener {

	private WorkerMasterDialog formPanel;

	FormActionAdapterOne(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		WorkerMasterDialog.handleAction3(formPanel, evt);
	}
}
