/*
 * Listens for focus changes and passes each gain or loss, with the panel bound at construction, to
 * AsuiPopupPanel.monitorFocusGained or monitorFocusLost respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusMonitor extends FocusAdapter {
	private AsuiPopupPanel owner;

	FocusMonitor(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		AsuiPopupPanel.monitorFocusGained(this.owner, e);
	}

	@Override
	public final void focusLost(final FocusEvent e) {
		AsuiPopupPanel.monitorFocusLost(this.owner, e);
	}
}
