/*
 * Key listener with an empty keyTyped handler, so typed keys get no extra handling here.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class FieldKeyTypedNoopAdapter extends KeyAdapter {
	private AsuiTablePanel owner;

	FieldKeyTypedNoopAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void keyTyped(KeyEvent event) {
	}
}
