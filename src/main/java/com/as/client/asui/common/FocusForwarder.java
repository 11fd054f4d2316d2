/*
 * Listens for focus changes and passes each gain or loss, with the panel bound at construction, to
 * AsuiPopupPanel.handleFocusGained or handleFocusLost respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusForwarder extends FocusAdapter {
	private AsuiPopupPanel owner;

	FocusForwarder(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		AsuiPopupPanel.handleFocusGained(this.owner, e);
	}

	@Override
	public final void focusLost(final FocusEvent e) {
		AsuiPopupPanel.handleFocusLost(this.owner, e);
	}
}
