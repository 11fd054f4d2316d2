/*
 * Focus listener that keeps a reference to an EsiPfDialog; its focus-lost handler is empty, so it
 * reacts to nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DialogFocusLostListener extends FocusAdapter {
	private EsiPfDialog owner;

	DialogFocusLostListener(EsiPfDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {

	}
}
