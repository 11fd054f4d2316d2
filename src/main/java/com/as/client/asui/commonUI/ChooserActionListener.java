/*
 * Forwards each action event to the GroupDialog's controller as a parent selection, without
 * reading the event itself.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooserActionListener implements ActionListener {

	private GroupDialog dialog;

	ChooserActionListener(GroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {

		dialog.controller.parentSelected();
	}

}
