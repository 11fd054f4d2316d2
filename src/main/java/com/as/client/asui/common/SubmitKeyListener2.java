/*
 * Handles the Ctrl+S shortcut registered by RepostingDialog, repeating the dialog's own submit
 * logic by reading its package-private fields. It moves focus to the Submit button and asks for
 * confirmation. On OK it maps the selected operation text to a PostingMessage or SessionMessage,
 * sends it through the shared AppContext and disposes the dialog. The branch list and the field
 * mapping match submitButtonActionPerformed one for one, so an operation added or changed in one
 * place must be changed in the other as well.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.as.common.messages.PostingMessage;
import com.as.common.messages.SessionMessage;

final class SubmitKeyListener2 implements ActionListener {

	/**
	 * Set once in the constructor and read on every key press. All values come from the dialog's
	 * widgets at the moment the shortcut fires.
	 */
	private RepostingDialog dialog;

	SubmitKeyListener2(RepostingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// Focus moves to the Submit button before the confirmation prompt opens, whichever field
		// the shortcut was pressed in.
		dialog.submitButton.requestFocus();

		int response = MessageDialogs.askConfirmation(dialog.context.getMainFrame(),
				"Do you want to " + dialog.operationList.getSelectedText(), "Cancel");
		// OK_OPTION is 0, so this is the same test as the button path's comparison with 0. Any
		// other answer returns and leaves the dialog open.
		if (response != JOptionPane.OK_OPTION) {
			return;
		}

		PostingMessage postingMessage = null;
		SessionMessage sessionMessage = null;
		AppContext appContext = AppContext.getInstance();

		// The first field goes into setTokenId for the re-posting branches, Clear Transactions and
		// Auto Adjust Purchase, and into setUserId for the other branches that send credentials.
		if (dialog.operationList.getSelectedText().equals("Re-posting New (Complete)")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("RPost_New");
			postingMessage.setTokenId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			// The Comp Id text is converted by NumberUtil.toLong and then unboxed. With the
			// field's preset text "0", the company id sent is 0.
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Re-posting (Complete)")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("RPost");
			postingMessage.setTokenId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Re-posting (Ledger)")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("LedRPost");
			postingMessage.setTokenId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Clear Transactions")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("Masters");
			postingMessage.setTokenId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Duplicate Purchase")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("PUR_DUPLICATE");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());

			// Duplicate Purchase, Delete Warehouse and Duplicate Masters take the company from the
			// session, not from the Comp Id field.
			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("HO Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_GROUP");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());

			// The head-office branches set the HEADOFFICE module before reading the company from
			// the Comp Id field.
			postingMessage.setModuleName("HEADOFFICE");

			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Re-Structuring")) {
			// nothing is sent for restructuring

		} else if (dialog.operationList.getSelectedText().equals("Delete Production")) {
			postingMessage = new PostingMessage();

			postingMessage.setOperation("DEL_PROD");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());

			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);
		} else if (dialog.operationList.getSelectedText().equals("Delete Warehouse")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("DEL_WH");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());

			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Duplicate Masters")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("MAST_DUPLICATE");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());

			postingMessage.setCompanyId(appContext.getSession().getCompanyId());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Auto Adjust Purchase")) {
			postingMessage = new PostingMessage();
			postingMessage.setOperation("AUTO_ADJUST_PURCHASE");
			postingMessage.setTokenId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			postingMessage.setModuleName("CORD");
			appContext.sendMessage(postingMessage);
		} else if (dialog.operationList.getSelectedText().equals("HO Items")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_ITEMS");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("HO Items Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_ITEM_GROUPS");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			appContext.sendMessage(postingMessage);

		} else if (dialog.operationList.getSelectedText().equals("Server Shut Down")) {

			// Only the shutdown branch sends a SessionMessage, and it carries no credentials or
			// company id.
			sessionMessage = new SessionMessage();
			sessionMessage.setOperation("SHUT_DOWN");
			sessionMessage.setModuleName("FIN");
			appContext.sendMessage(sessionMessage);

		} else if (dialog.operationList.getSelectedText().equals("HO Dealers Groups")) {

			postingMessage = new PostingMessage();
			postingMessage.setOperation("HO_DEALERS_GROUPS");
			postingMessage.setUserId(dialog.tokenField.getText());
			postingMessage.setPassword(dialog.passwordField.getText());
			postingMessage.setModuleName("HEADOFFICE");
			postingMessage.setCompanyId(NumberUtil.toLong(dialog.compIdField.getText()).longValue());
			appContext.sendMessage(postingMessage);

		}

		// Closes the dialog after any confirmed submit, including when the matched branch sends
		// nothing.
		dialog.dispose();

	}
}
