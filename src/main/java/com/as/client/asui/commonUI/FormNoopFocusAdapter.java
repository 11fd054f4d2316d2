/*
 * Focus listener whose focus-gained and focus-lost handlers are both empty, so focus changes
 * reaching it have no effect on the dialog it holds.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FormNoopFocusAdapter extends FocusAdapter {

	private WorkerMasterDialog formPanel;

	FormNoopFocusAdapter(WorkerMasterDialog formPanel) {
		this.formPanel = formPanel;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
	}

	@Override
	public final void focusLost(FocusEvent evt) {
	}
}
