/*
 * When the identifier field loses focus, redraws the dialog's QR icon from the current token id
 * and the typed identifier, so the code matches the latest text.
 */
package com.as.client.asui.common;

import java.awt.Image;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ImageIcon;

import com.as.src.ImageUtil;

final class IdentifierFocusListener extends FocusAdapter {
	private ResetPasswordDialog dialog;
	IdentifierFocusListener(ResetPasswordDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void focusLost(FocusEvent event) {
		// Skips the redraw while there is no token id, for example after an empty selection set it
		// to an empty string.
		if(dialog.tokenId!=null && !dialog.tokenId.trim().isEmpty()){
			BarcodeHelper.getInstance();
			Image img = BarcodeHelper.createTokenQrCode(dialog.tokenId, dialog.identifierField.getText());
			dialog.iconLabel.setIcon(new ImageIcon(ImageUtil.toIconImage(img)));
		}
	}
}
