/*
 * Passes each mouse click, with its PersonalInfoDialog, to the static
 * PersonalInfoDialog.handleMouseClick; other mouse events keep MouseAdapter's empty defaults.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PersonalInfoMouseAdapter extends MouseAdapter {

	private PersonalInfoDialog listPanel;

	PersonalInfoMouseAdapter(PersonalInfoDialog listPanel) {
		this.listPanel = listPanel;
	}

	@Override
	public final void mouseClicked(MouseEvent evt) {
		PersonalInfoDialog.handleMouseClick(listPanel, evt);
	}

}
