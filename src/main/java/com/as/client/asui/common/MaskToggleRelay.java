/*
 * Keeps the login field's echo character in step with the mask check box and records each choice
 * through PreferenceStore.storeProperty, which LoginDialog's constructor later reads back with
 * isUnmasked("Login").
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import com.as.common.utils.PreferenceStore;

final class MaskToggleRelay implements ActionListener {
	private LoginDialog target;

	MaskToggleRelay(LoginDialog dialog) {
		this.target = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		LoginDialog dialog = this.target;
		if (dialog.maskCheckBox.isSelected()) {
			// Echo character 0 shows the login name as plain text.
			dialog.loginField.setEchoChar((char) 0);
			Properties prop;
			prop = PreferenceStore.getInstance().loadProperties();
			PreferenceStore.getInstance().storeProperty(prop, "UnMask", "Login");

		} else {
			// Unchecking hides the name again, using '*' as the echo character.
			dialog.loginField.setEchoChar('*');
			Properties prop;
			prop = PreferenceStore.getInstance().loadProperties();
			PreferenceStore.getInstance().storeProperty(prop, "Mask", "Login");
		}
	}
}
