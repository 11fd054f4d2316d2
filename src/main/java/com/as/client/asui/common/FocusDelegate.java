/*
 * Listens for focus changes and passes each gain or loss, with the panel bound at construction, to
 * AsuiPopupPanel.delegateFocusGained or delegateFocusLost respectively.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusDelegate extends FocusAdapter {
	private AsuiPopupPanel owner;

	FocusDelegate(final AsuiPopupPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		AsuiPopupPanel.delegateFocusGained(this.owner, e);
	}

	@Override
	public final void focusLost(final FocusEvent e) {
		AsuiPopupPanel.delegateFocusLost(this.owner, e);
	}
}
