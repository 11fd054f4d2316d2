/*
 * Focus listener whose focus-lost handler is empty, so losing focus triggers nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ParentNameFocusAdapter extends FocusAdapter {

	private GroupDialog dialog;

	ParentNameFocusAdapter(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusLost(FocusEvent evt) {

	};
}
