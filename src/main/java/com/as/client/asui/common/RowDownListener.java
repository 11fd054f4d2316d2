/*
 * Moves the controller's table selection down one row in column 0, unless the selection is already
 * on the last row.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowDownListener implements ActionListener {

	private RightClickOptionsPanel outer;

	RowDownListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		// With 5 rows, rows 0 to 3 move down and row 4 stays put.
		if (o.controller.getSelectedRow() < o.controller.getRows().size() - 1) {
			o.controller.getTable().changeSelection(o.controller.getSelectedRow() + 1, 0, false, false);
		}
	}

}
