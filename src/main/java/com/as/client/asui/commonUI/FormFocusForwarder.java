/*
 * Focus listener for a WorkerMasterDialog that routes focus gained to the static
 * handleFocusGained5 and focus lost to handleFocusLost1, passing the dialog and the event along.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusForwarder extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormFocusForwarder(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		WorkerMasterDialog.handleFocusGained5(formPanel, evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		WorkerMasterDialog.handleFocusLost1(formPanel, evt);
	}
}
