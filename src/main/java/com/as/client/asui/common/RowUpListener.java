/*
 * Moves the controller's table selection up one row in column 0, unless the selection is already
 * on the first row.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowUpListener implements ActionListener {

	private RightClickOptionsPanel outer;

	RowUpListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		// Any selected index of 0 or below fails this test, so the selection does not move.
		if (o.controller.getSelectedRow() > 0) {
			o.controller.getTable().changeSelection(o.controller.getSelectedRow() - 1,
					0, false, false);
		}
	}
}
