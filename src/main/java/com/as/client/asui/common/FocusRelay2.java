/*
 * Listens for focus changes and passes each gain or loss, with the panel bound at construction, to
 * AsuiPopupPanel.relayFocusGained or relayFocusLost respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRelay2 extends FocusAdapter {
	private AsuiPopupPanel owner;

	FocusRelay2(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		AsuiPopupPanel.relayFocusGained(this.owner, e);
	}

	@Override
	public final void focusLost(final FocusEvent e) {
		AsuiPopupPanel.relayFocusLost(this.owner, e);
	}
}
