/*
 * Overrides focusLost with an empty body, and FocusAdapter's other focus methods are empty too, so
 * focus changes trigger nothing.
 */
package com.as.client.asui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BarcodeListNoopFocusLostListener extends FocusAdapter {
	private BarcodeListDialog owner;

	BarcodeListNoopFocusLostListener(final BarcodeListDialog owner) {
        this.owner = owner;
    }
	
	@Override
	public void focusLost(final FocusEvent p_event) {
	}
}
