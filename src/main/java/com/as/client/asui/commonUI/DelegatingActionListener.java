/*
 * Forwards every action event to the given SelectorDialog by calling its submit method; the event
 * itself is not passed on.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
	private SelectorDialog target;

	DelegatingActionListener(SelectorDialog target) {
		this.target = target;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		target.submit();
	}
}
