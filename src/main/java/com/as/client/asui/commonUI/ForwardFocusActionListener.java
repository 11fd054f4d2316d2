package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardFocusActionListener implements ActionListener {

	private CardPaymentDialog owner;

	ForwardFocusActionListener(CardPaymentDialog dialog) {
		this.owner = dialog;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Focus moves to the dialog's focus component before the shared onSubmit handler runs, so the
		// handler sees focus already moved.
		owner.focusComponent.requestFocusInWindow();
		owner.onSubmit(evt);
	}
}
