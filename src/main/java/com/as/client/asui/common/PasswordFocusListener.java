/*
 * Selects the whole field on focus so typing replaces it, and on focus loss in PAY_NOW mode
 * refreshes the payment icon for the entered amount.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PasswordFocusListener extends FocusAdapter {
	private ResetPasswordDialog dialog;
	PasswordFocusListener(ResetPasswordDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void focusGained(FocusEvent event) {
		dialog.passwordField.selectAll();
	}
	@Override
	public final void focusLost(FocusEvent event) {
		// Gateway and cash choices are excluded here, so leaving the field never starts their
		// flows; those run from onSubmit instead.
		if(dialog.mode!=null 
				&& dialog.mode.equals("PAY_NOW") 
				&& !dialog.userComboBox.getSelectedItem().toString().equals("Payment Gateway")
				&& !dialog.userComboBox.getSelectedItem().toString().equals("Cash Payment")){
			dialog.showPaymentIcon();
	 }
	}
}
