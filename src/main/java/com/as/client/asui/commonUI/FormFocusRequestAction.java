/*
 * On each action, requests focus for the dialog's submit button first and only then runs the
 * static handleAction1 with the dialog and event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormFocusRequestAction implements ActionListener {

	private WorkerMasterDialog formPanel;

	FormFocusRequestAction(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		formPanel.submitButton.requestFocus();
		WorkerMasterDialog.handleAction1(formPanel, evt);
	}
}
