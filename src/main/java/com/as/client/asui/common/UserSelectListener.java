/*
 * Reacts to a new combo box choice: in PAY_NOW mode it relabels the input and refreshes the
 * payment icon, otherwise it issues a fresh token id and, in Token mode, shows it with a QR code.
 */
package com.as.client.asui.common;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

import com.as.src.ImageUtil;

final class UserSelectListener implements ActionListener {
	private ResetPasswordDialog dialog;
	UserSelectListener(ResetPasswordDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void actionPerformed(ActionEvent event) {
		// Clears the old icon first so a stale code never stays beside a new choice.
		dialog.iconLabel.setIcon(null);
		if(dialog.mode!=null && dialog.mode.equals("PAY_NOW")){
			if(dialog.userComboBox.getSelectedItem().toString().equals("Cash Payment")){
				dialog.passwordLabel.setText("Boy OTP");
			}else{
				dialog.passwordLabel.setText("Pay Amt.");
				dialog.showPaymentIcon();
			}
			
		}else{
			// With no selected user the token id becomes empty, which the QR checks treat as
			// nothing to draw.
			if(dialog.userComboBox.getSelectedObject()!=null){
				dialog.tokenId = ClientUtils.generateKey();
				dialog.bottomLabel.setIcon(null);
			}
			else
				dialog.tokenId = "";
			if(dialog.mode!=null && dialog.mode.equals("Token")){
				dialog.contentPanel.setBorder(AppContext.createTitledBorder("Token Id Dialog"));
					dialog.infoLabel.setText("Token Id is "+dialog.tokenId);
					if(!dialog.tokenId.trim().isEmpty()){
						BarcodeHelper.getInstance();
						Image img = BarcodeHelper.createTokenQrCode(dialog.tokenId, dialog.identifierField.getText());
						dialog.iconLabel.setIcon(new ImageIcon(ImageUtil.toIconImage(img)));
					}
			}
		}
		
	}
	
}
