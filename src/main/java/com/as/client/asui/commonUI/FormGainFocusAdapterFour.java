/*
 * Forwards focus gained to WorkerMasterDialog.handleFocusGained4 with the dialog and event; focus
 * lost is overridden with an empty body, so it has no effect.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormGainFocusAdapterFour extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormGainFocusAdapterFour(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		WorkerMasterDialog.handleFocusGained4(formPanel, evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
	}
}
