/*
 * Passes each action event to the InputFieldPanel's handleSecondAction, so the panel keeps that
 * logic while this object is registered.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ViewerActionForwarderTwo implements ActionListener {

	private InputFieldPanel target;

	ViewerActionForwarderTwo(InputFieldPanel dialog) {
		target = dialog;
	}

	public final void actionPerformed(final ActionEvent ae) {
		target.handleSecondAction(ae);
	}
}
