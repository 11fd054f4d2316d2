/*
 * Moves the panel's shared pageIndex forward by one and redraws; past the last page, showPage
 * leaves every command button disabled.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextListener implements ActionListener {

	private RightClickOptionsPanel outer;

	NextListener(final RightClickOptionsPanel m) {
		super();
		this.outer = m;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		RightClickOptionsPanel o = outer;
		o.pageIndex++;
		o.showPage(o.pageIndex);
	}
}
