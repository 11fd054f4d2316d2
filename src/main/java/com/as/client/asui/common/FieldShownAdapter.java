/*
 * Forwards componentShown events to the table panel's onComponentShown; hidden, moved and resized
 * events keep ComponentAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FieldShownAdapter extends ComponentAdapter {
	private AsuiTablePanel owner;

	FieldShownAdapter(AsuiTablePanel owner) {
		this.owner = owner;
	}

	public final void componentShown(ComponentEvent event) {
		owner.onComponentShown(event);
	}
}
