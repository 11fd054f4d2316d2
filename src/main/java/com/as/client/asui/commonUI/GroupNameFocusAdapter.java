/*
 * When focus leaves the field, reports it to the GroupDialog's controller, skipping the call if
 * the controller is null.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GroupNameFocusAdapter extends FocusAdapter {

	private GroupDialog dialog;

	GroupNameFocusAdapter(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusLost(FocusEvent evt) {

		if (!(dialog.controller == null)) {
			dialog.controller.groupNameFocusLost();
		}
	}
};
