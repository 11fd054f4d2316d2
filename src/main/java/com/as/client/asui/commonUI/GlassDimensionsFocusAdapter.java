/*
 * Focus listener for a GlassDimensionsDialog that sends focus gained to rateFieldFocusGained and
 * focus lost to rateFieldFocusLost, passing each event along unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GlassDimensionsFocusAdapter extends FocusAdapter {

	private GlassDimensionsDialog controller;

	GlassDimensionsFocusAdapter(GlassDimensionsDialog controller) {
		this.controller = controller;
	}

	@Override
	public final void focusGained(FocusEvent evt) {
		controller.rateFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		controller.rateFieldFocusLost(evt);
	}
}
