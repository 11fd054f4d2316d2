/*
 * Focus listener for a GlassDimensionsDialog that ignores focus gained and sends only focus lost,
 * with its event, to breadthAFieldFocusLost.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GlassDimensionsFocusLostAdapter extends FocusAdapter {

	private GlassDimensionsDialog controller;

	GlassDimensionsFocusLostAdapter(GlassDimensionsDialog controller) {
		this.controller = controller;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		controller.breadthAFieldFocusLost(evt);
	}
}
