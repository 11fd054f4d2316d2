/*
 * Moves pageIndex back by one and redraws; showPage shows page 0 for any negative index, but
 * pageIndex itself keeps falling, so from 0 two presses leave it at -2.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrevListener implements ActionListener {

	private RightClickOptionsPanel outer;

	PrevListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		o.pageIndex--;
		o.showPage(o.pageIndex);
	}
}
