/*
 * Forwards focus gained to WorkerMasterDialog.handleFocusGained2 with the dialog and event; focus
 * lost is overridden with an empty body, so it has no effect.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormGainFocusAdapterTwo extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormGainFocusAdapterTwo(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		WorkerMasterDialog.handleFocusGained2(formPanel, evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
	}
}
