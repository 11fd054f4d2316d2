/*
 * Action listener that passes every event, with the WorkerMasterDialog it holds, to the static
 * WorkerMasterDialog.handleAction2, the same target as FormItemActionAdapter.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormItemActionForwarder implements ActionListener {

	private WorkerMasterDialog formPanel;

	FormItemActionForwarder(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		WorkerMasterDialog.handleAction2(formPanel, evt);
	}
}
