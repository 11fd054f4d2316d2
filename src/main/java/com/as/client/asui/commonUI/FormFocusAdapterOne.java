/*
 * Focus listener for a WorkerMasterDialog that routes focus gained to the static
 * handleFocusGained6 and focus lost to handleFocusLost2, passing the dialog and the event along.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormFocusAdapterOne extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormFocusAdapterOne(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		WorkerMasterDialog.handleFocusGained6(formPanel, evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		WorkerMasterDialog.handleFocusLost2(formPanel, evt);
	}
}
