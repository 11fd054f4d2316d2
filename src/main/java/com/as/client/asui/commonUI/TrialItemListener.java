/*
 * Calls the GroupDialog controller's trialChanged on every item state change, both selection and
 * deselection, without reading the event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TrialItemListener implements ItemListener {

	private GroupDialog dialog;

	TrialItemListener(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void itemStateChanged(ItemEvent evt) {

		dialog.controller.trialChanged();
	}

}
