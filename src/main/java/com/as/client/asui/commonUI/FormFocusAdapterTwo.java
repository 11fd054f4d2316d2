/*
 * Focus listener for a WorkerMasterDialog that routes focus gained to the static
 * handleFocusGained7 and focus lost to handleFocusLost3, passing the dialog and the event along.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusAdapterTwo extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormFocusAdapterTwo(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		WorkerMasterDialog.handleFocusGained7(formPanel, evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		WorkerMasterDialog.handleFocusLost3(formPanel, evt);
	}
}
