/*
 * On Submit, copies the sender id, user name and provider text from the dialog into a
 * ConfigRequest of type 6, sends it through the AppContext singleton and disposes the dialog.
 * Edits to the user name made before the click are included.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.ConfigRequest;

final class SmsSubmitListener implements ActionListener {
	private SmsSelectorDialog dialog;

	SmsSubmitListener(SmsSelectorDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent event) {
		ConfigRequest message = new ConfigRequest();
		message.setSenderId(this.dialog.senderIdField.getText());
		message.setUserName(this.dialog.userNameField.getText());
		message.setProvider(this.dialog.providerField.getText());
		message.setRequestType(6);
		AppContext.getInstance().sendMessage(message);
		this.dialog.dispose();
	}
}
