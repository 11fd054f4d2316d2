package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JTextField;

import org.openide.util.lookup.ServiceProvider;
import org.openide.util.lookup.ServiceProviders;

/**
 * Creates dialogs on demand and keeps a single instance of each one until it is closed.
 */
@ServiceProviders({
	@ServiceProvider(service = WindowRegistry.class),
	@ServiceProvider(service = DialogFactory.class),
	@ServiceProvider(service = WindowFactory.class),
	@ServiceProvider(service = DialogManager.class),
	@ServiceProvider(service = MasterWindows.class)
})
public final class DialogFrame implements WindowRegistry, DialogFactory, WindowFactory, DialogManager, MasterWindows {

	/**
	 * Each field below stays null until its getter first builds the window, and its close listener
	 * sets it back to null on windowClosed so the next request builds a fresh one.
	 */
	CompanyDialog companyDialog = null;

	AllocationView allocationView = null;

	/**
	 * Passed to most dialog constructors; a few getters use AppContext.getInstance() instead of
	 * this field.
	 */
	private AppContext context = null;

	LoginDialog loginDialog = null;

	RegistrationDialog registrationDialog = null;

	/**
	 * Nothing in this class assigns this field, so getLookup returns null unless it is set from
	 * elsewhere in the package.
	 */
	private LookupDialog lookup = null;

	UserDialog userDialog = null;
	
	com.as.client.asui.BarcodeListDialog barcodeListDialog = null;

	LedgerNameDialog ledgerNameDialog = null;

	PasswordChangeDialog passwordChangeDialog = null;

	PasswordChangeDialog simplePasswordChangeDialog = null;

	ContextDialog contextDialog = null;

	SuperUserPasswordDialog superUserPasswordDialog = null;

	ResetPasswordDialog resetPasswordDialog = null;

	UserSettingsDialog userSettingsDialog = null;

	SessionTerminationDialog sessionTerminationDialog = null;

	KeyStrokesDialog keyStrokesDialog = null;

	AlertsEditFrame alertsEditFrame = null;

	ReminderDialog reminderDialog = null;

	AllocationDialog allocationDialog = null;

	com.as.client.asui.commonUI.SalePurchaseOtherDetails otherDetailsDialog = null;

	CellReader cellReader = null;

	com.as.client.asui.commonUI.ProofCalculationDialog proofCalculationDialog = null;

	com.as.client.asui.commonUI.SelectionDialogHost selectionDialogHost = null;

	MasterFrame billEntryFrame = null;

	MasterFrame receiptBillEntryFrame = null;

	SupportMailDialog supportMailDialog = null;

	SchemeMasterDialog schemeMasterDialog = null;

	SearchDialog searchDialog = null;

	com.as.interfaces.UiFiles.TextFieldDialog textFieldDialog = null;
	
	com.as.client.asui.commonUI.CompletionPaneSizeDialog completionPaneSizeDialog = null;
	
	com.as.client.asui.commonUI.MergeBillsDialog mergeBillsDialog = null;

	com.as.client.asui.commonUI.SelectorDialog selectorDialog = null;

	com.as.client.asui.commonUI.BarCodeAdvanceDialog barCodeAdvanceDialog = null;

	com.as.client.asui.commonUI.BarcodePrintDialog barcodePrintDialog = null;
	
	com.as.client.asui.commonUI.InfoDialog infoDialog = null;
	
	com.as.client.asui.commonUI.SelectionDialog selectionDialog = null;
	
	TouchReceiptDialog touchReceiptDialog = null;
	
	SuggestionSender suggestionSender = null;
	
	com.as.client.asui.commonUI.ItemTypeStyleTableDialog itemTypeStyleTableDialog = null;
	
	com.as.client.asui.commonUI.InfoSelectorThreeTxtDialog infoSelectorDialog = null;

	com.as.interfaces.UiFiles.KeypadDialog keypadDialog = null;

	BarcodeVerifyDialog barcodeVerifyWindow = null;

	com.as.client.asui.commonUI.PopupWindow popupWindow = null;

	/**
	 * The registry the default lookup makes, on the running client's context.
	 */
	public DialogFrame() {
		this(AppContext.getInstance());
	}

	/**
	 * Only stores the context; no dialog is built here.
	 */
	public DialogFrame(AppContext context) {
		this.context = context;
	}
	
	/**
	 * This method creates, if it has not created, an instance of InfoDialog for the given handler.
	 */
	public final com.as.client.asui.commonUI.InfoDialog createInfoDialog(com.as.interfaces.InfoHandler info){
		// The handler is used only when the dialog is first built; later calls return the existing
		// dialog bound to the first handler, whatever is passed.
		if (infoDialog == null) {
			infoDialog = new com.as.client.asui.commonUI.InfoDialog(info);
			
			// The listener clears infoDialog on windowClosed; a dialog that is only hidden and
			// never disposed stays cached.
			infoDialog.addWindowListener(new InfoDialogCloseListener(this));
		}
		
		return infoDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the touch receipt dialog.
	 */
	public final TouchReceiptDialog getTouchReceiptDialog(boolean b){
		// The flag is ignored here: the dialog is built whenever it is missing.
		if (touchReceiptDialog == null) {
			touchReceiptDialog = new TouchReceiptDialog(context);
			
			touchReceiptDialog.addWindowListener(new TouchReceiptCloseListener(this));
		}
		
		return touchReceiptDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the dialog for the given text field.
	 * @return the dialog, or null when it has not been created yet and the clock is out of sync.
	 */
	public final com.as.interfaces.UiFiles.TextFieldDialog getTextFieldDialog(
			JTextField field, boolean b) {
		// The clock check runs only while no dialog is cached, so an existing dialog is still
		// returned when the clock is out of sync.
		if (textFieldDialog == null) {
			if (com.as.common.utils.ClockSync.isOutOfSync() == true)
				return null;
			
			// The field passed on the first call stays bound to the cached dialog; fields passed
			// later are ignored until it closes.
			textFieldDialog = new com.as.interfaces.UiFiles.TextFieldDialog(
					field);
			textFieldDialog
					.addWindowListener(new TextFieldDialogCloseListener(
							this));
		}
		return textFieldDialog;
	}

	/**
	 * This method creates, if it has not created, a keypad dialog that types into the given field.
	 */
	public final com.as.interfaces.UiFiles.KeypadDialog getKeypadDialog(JTextField field, boolean b) {
		// The field passed on the first call stays bound to the cached keypad until it closes.
		if (keypadDialog == null) {
			keypadDialog = new com.as.interfaces.UiFiles.KeypadDialog(field, b);
			keypadDialog.addWindowListener(new KeypadCloseListener(this));
		}
		return keypadDialog;
	}

	/**
	 * This method creates, if it has not created, the barcode verification window and shows it.
	 */
	public final void getBarcodeVerifyWindow(boolean b) {
		if (barcodeVerifyWindow == null && b == true) {
			barcodeVerifyWindow = new BarcodeVerifyDialog(context);
			barcodeVerifyWindow.addWindowListener(new RegistryWindowCloseListener(this));
			barcodeVerifyWindow.setLocation(WindowPlacement.centerLocation(barcodeVerifyWindow.getSize()));
		}
		if (barcodeVerifyWindow != null) {
			barcodeVerifyWindow.setVisible(true);
		}
	}

	/**
	 * This method creates, if it has not created, an instance of the allocations frame and returns the same.
	 * @return an instance of the allocations frame.
	 */
	public final AllocationDialog getAllocationDialog(boolean b) {
		// The flag is ignored; the dialog is always built when missing.
		if (allocationDialog == null) {
			allocationDialog = new AllocationDialog(context);
			allocationDialog
					.addWindowListener(new AllocationDialogCloseListener(
							this));
		}
		return allocationDialog;
	}
	
	

	/**
	 * This method creates, if it has not created, an instance of the alert frame and returns the same.
	 * @return an instance of the alert frame.
	 */
	public final ReminderDialog getReminderDialog(boolean b) {
		if (reminderDialog == null) {
			reminderDialog = new ReminderDialog(context);
			reminderDialog
					.addWindowListener(new ReminderCloseListener(
							this));
		}
		return reminderDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the alerts and edit of the alerts frame and returns the same.
	 * @return an instance of the alerts and its edit frame.
	 */
	public final AlertsEditFrame getAlertsEditFrame(boolean b) {
		if (alertsEditFrame == null) {
			alertsEditFrame = new AlertsEditFrame(context);
			alertsEditFrame
					.addWindowListener(new AlertsEditCloseListener(
							this));
		}
		return alertsEditFrame;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the allocation view.
	 */
	public final AllocationView getAllocationView(boolean b) {
		if (allocationView == null) {
			allocationView = new AllocationView(context);
			allocationView
					.addWindowListener(new AllocationViewCloseListener(
							this));
		}
		return allocationView;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the open company UI.
	 */
	public final CompanyDialog getCompanyDialog(boolean b) {
		// With the flag false nothing is built, so callers can pass false to ask for the current
		// dialog only, and get null if there is none.
		if (companyDialog == null && b == true) {
			companyDialog = new CompanyDialog(context);
			companyDialog.addWindowListener(new CompanyDialogCloseListener(this));
		}
		return companyDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of ContextDialog.
	 */
	public final ContextDialog getContextDialog(boolean b){
		// The flag is ignored; the dialog is always built when missing.
		if(contextDialog == null){
			contextDialog = new ContextDialog(context);
			
			contextDialog.addWindowListener(new ContextDialogCloseListener(this));
		}
		
		return contextDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the user settings UI.
	 * @return an instance of the user settings UI.
	 */
	public final UserSettingsDialog getUserSettingsDialog(boolean b) {
		if (userSettingsDialog == null) {
			userSettingsDialog = new UserSettingsDialog(context);
			userSettingsDialog
					.addWindowListener(new UserSettingsCloseListener(this));
		}
		return userSettingsDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the multiple transaction entry dialog.
	 */
	public final CellReader getCellReader(boolean b) {
		// With the flag false this returns null when no reader is open.
		if (cellReader == null && b == true) {
			cellReader = new CellReader(context);
			cellReader.addWindowListener(new CellReaderCloseListener(this));
		}
		return cellReader;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the key strokes dialog.
	 */
	public final KeyStrokesDialog getKeyStrokesDialog(boolean b) {
		if (keyStrokesDialog == null) {
			keyStrokesDialog = new KeyStrokesDialog(context);
			keyStrokesDialog.addWindowListener(new KeyStrokesCloseListener(this));
		}
		return keyStrokesDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of user registration UI.
	 */
	public final RegistrationDialog getRegistrationDialog(boolean b) {
		// With the flag false this returns null when no dialog is open.
		if (registrationDialog == null && b == true) {
			registrationDialog = new RegistrationDialog(context);
			registrationDialog.addWindowListener(new RegistrationCloseListener(this));
		}
		return registrationDialog;
	}

	/**
	 * This method returns the instance of the look up UI. This class never creates it.
	 */
	public final LookupDialog getLookup(boolean b) {
		// Only returns the field; the flag has no effect.
		return lookup;
	}

	/**
	 * This method creates, if it has not created, an instance of UserDialog.
	 * @return UserDialog object
	 */
	public final UserDialog getUserDialog(boolean b) {
		// With the flag false this returns null when no dialog exists.
		if (userDialog == null && b == true) {
			userDialog = new UserDialog();
			userDialog.addWindowListener(new UserDialogCloseListener(this));
		}
		return userDialog;
	}
	

	/**
	 * This method returns the instance of the password change dialog object of this DialogFrame
	 */
	public final PasswordChangeDialog getPasswordChangeDialog(boolean b) {
		// The user name and password are read from the login info only when the dialog is built,
		// so a later password change is not seen by an open dialog.
		if (passwordChangeDialog == null && b == true) {
			passwordChangeDialog = new PasswordChangeDialog(context.getMainFrame(),
					context.getLoginInfo().getUserName(), context.getLoginInfo()
							.getPassword()); 
			passwordChangeDialog.addWindowListener(new PasswordChangeCloseListener(this));
		}
		return passwordChangeDialog;
	}
	
	/**
	 * This method returns the instance of the password change dialog that is created without a password.
	 */
	public final PasswordChangeDialog getSimplePasswordChangeDialog(boolean b){
		// Passes null instead of the current password; it is kept apart from passwordChangeDialog,
		// and each has its own field and close listener.
		if (simplePasswordChangeDialog == null && b == true) {
			simplePasswordChangeDialog = new PasswordChangeDialog(context.getMainFrame(),
					context.getLoginInfo().getUserName(), null); 
			simplePasswordChangeDialog.addWindowListener(new SimplePasswordChangeCloseListener(this));
		}
		return simplePasswordChangeDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the login UI.
	 */
	public final LoginDialog getLoginDialog(boolean b) {
		// The flag is ignored; the dialog is always built when missing.
		if (loginDialog == null) {
			loginDialog = new LoginDialog(context.getMainFrame());
			loginDialog.addWindowListener(new LoginCloseListener(this));
		}
		return loginDialog;
	}

	/**
	 * This method returns the instance of the window to enter the password for super user access
	 * @return JDailog object
	 */
	public final SuperUserPasswordDialog getSuperUserPasswordDialog(boolean b,boolean messageOnly) {
		// messageOnly is used only when the dialog is built; later calls get the first mode until
		// the dialog closes.
		if (superUserPasswordDialog == null) {
			superUserPasswordDialog = new SuperUserPasswordDialog(context,messageOnly);
			superUserPasswordDialog.addWindowListener(new SuperUserPasswordCloseListener(this));
		}
		return superUserPasswordDialog;
	}

	/**
	 * This method returns the instance of the window to reset the password
	 * @return JDailog object
	 */
	public final ResetPasswordDialog getResetPasswordDialog(boolean b) {
		// With the flag false this returns null when no dialog is open.
		if (resetPasswordDialog == null && b == true) {
			resetPasswordDialog = new ResetPasswordDialog(context);
			resetPasswordDialog.addWindowListener(new ResetPasswordCloseListener(this));
		}
		return resetPasswordDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the SessionTerminationDialog UI.
	 * 
	 */
	public final SessionTerminationDialog getSessionTerminationDialog(boolean b) {
		if (sessionTerminationDialog == null) {
			sessionTerminationDialog = new SessionTerminationDialog(context);
			sessionTerminationDialog.addWindowListener(new SessionTerminationCloseListener(this));
		}
		return sessionTerminationDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the bill entry frame.
	 */
	public final MasterFrame getBillEntryFrame(boolean b) {
		// The bill entry and receipt entry frames are both MasterFrame but are cached in separate
		// fields, so both can be open at once.
		if (billEntryFrame == null && b == true) {
			billEntryFrame = new MasterFrame(context);
			billEntryFrame
					.addWindowListener(new BillEntryCloseListener(
							this));
		}
		return billEntryFrame;
	}

	/**
	 * This method creates, if it has not created, an instance of the pop-up window.
	 */
	public final com.as.client.asui.commonUI.PopupWindow getPopupWindow(boolean b) {
		if (popupWindow == null && b == true) {
			popupWindow = new com.as.client.asui.commonUI.PopupWindow();
			popupWindow.addWindowListener(new PopupWindowCloseListener(this));
		}
		return popupWindow;
	}

	/**
	 * This method creates, if it has not created, an instance of the receipt bill entry frame.
	 */
	public final MasterFrame getReceiptBillEntryFrame(boolean b) {
		// Unlike getBillEntryFrame, the flag is ignored here and the frame is always built when
		// missing.
		if (receiptBillEntryFrame == null) {
			receiptBillEntryFrame = new MasterFrame(context);
			receiptBillEntryFrame
					.addWindowListener(new ReceiptBillEntryCloseListener(
							this));
		}
		return receiptBillEntryFrame;
	}

	/**
	 * This method creates, if it has not created, an instance of the send mail dialog.
	 */
	public final SupportMailDialog getSupportMailDialog(boolean b) {
		// With the flag false this returns null when no dialog is open.
		if (supportMailDialog == null && b == true) {
			supportMailDialog = new SupportMailDialog(context);
			supportMailDialog
					.addWindowListener(new SupportMailCloseListener(
							this));
		}
		return supportMailDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the edit/enter scheme of discount.
	 */
	public final SchemeMasterDialog getSchemeMasterDialog(boolean b) {
		if (schemeMasterDialog == null) {
			schemeMasterDialog = new SchemeMasterDialog(context);
			schemeMasterDialog
					.addWindowListener(new SchemeMasterCloseListener(
							this));
		}
		return schemeMasterDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the proof calculation window.
	 */
	public final com.as.client.asui.commonUI.ProofCalculationDialog getProofCalculationDialog(boolean b) {
		// Takes the context from AppContext.getInstance() rather than the stored field.
		if (proofCalculationDialog == null) {
			proofCalculationDialog = new com.as.client.asui.commonUI.ProofCalculationDialog(
					AppContext.getInstance());
			proofCalculationDialog
					.addWindowListener(new ProofCalculationCloseListener(
							this));
		}
		return proofCalculationDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the edit/enter additional information for sale or purchase.
	 */
	public final com.as.client.asui.commonUI.SalePurchaseOtherDetails getSalePurchaseOtherDetails(boolean b,
			com.as.interfaces.OtherDetailsOwner parentDialog) {
		// parentDialog is used only when the dialog is built; later owners are ignored while it is
		// cached.
		if (otherDetailsDialog == null && b == true) {
			otherDetailsDialog = new com.as.client.asui.commonUI.SalePurchaseOtherDetails(parentDialog);
			otherDetailsDialog
					.addWindowListener(new OtherDetailsCloseListener(
							this));
		}
		return otherDetailsDialog;
	}

	/**
	 * This method creates, if it has not created, an instance of the view of multiple selection.
	 */
	public final com.as.client.asui.commonUI.SelectionDialogHost getSelectionDialogHost(
			com.as.interfaces.MessageHandler handler) {
		// The handler from the first call stays in use until the host closes.
		if (selectionDialogHost == null) {
			selectionDialogHost = new com.as.client.asui.commonUI.SelectionDialogHost(handler);
			selectionDialogHost
					.addWindowListener(new SelectionDialogHostCloseListener(
							this));
		}
		return selectionDialogHost;
	}

	/**
	 * This method creates, if it has not created, an instance of the search dialog.
	 */
	public final SearchDialog getSearchDialog() {
		if (searchDialog == null) {
			searchDialog = new SearchDialog(context);
			searchDialog.loadKeyboard();
			searchDialog
					.addWindowListener(new SearchDialogCloseListener(
							this));
		}
		return searchDialog;
	}
	
	/**
	 * This method creates, if it has not created yet, an instance of CompletionPaneSizeDialog and returns the same.
	 * @return An instance of CompletionPaneSizeDialog
	 */
	public final com.as.client.asui.commonUI.CompletionPaneSizeDialog getCompletionPaneSizeDialog() {
		if (completionPaneSizeDialog == null) {
			completionPaneSizeDialog = new com.as.client.asui.commonUI.CompletionPaneSizeDialog(context);
			completionPaneSizeDialog.addWindowListener(new CompletionPaneSizeCloseListener(this));
		}
		return completionPaneSizeDialog;
	}
	
	/**
	 * This method creates, if it has not created yet, an instance of MergeBillsDialog and returns the same.
	 * @return An instance of MergeBillsDialog.
	 */
	public final com.as.client.asui.commonUI.MergeBillsDialog getMergeBillsDialog( boolean b) {
		if (mergeBillsDialog == null) {
			mergeBillsDialog = new com.as.client.asui.commonUI.MergeBillsDialog(context);
			mergeBillsDialog.addWindowListener(new MergeBillsCloseListener(this));
		}
		return mergeBillsDialog;
	}

	/**
	 * This method creates, if it has not created yet, an instance of SelectorDialog and returns the same.
	 * @return An instance of SelectorDialog.
	 */
	public final com.as.client.asui.commonUI.SelectorDialog getSelectorDialog( com.as.interfaces.SelectorController selectorController) {
		// The controller from the first call stays in use until the dialog closes.
		if (selectorDialog == null) {
			selectorDialog = new com.as.client.asui.commonUI.SelectorDialog(selectorController);
			selectorDialog.addWindowListener(new SelectorDialogCloseListener(this));
		}
		return selectorDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the advance barcode fabrication dialog.
	 */
	public final com.as.client.asui.commonUI.BarCodeAdvanceDialog getBarCodeAdvanceDialog( boolean b) {
		// With the flag false this returns null when no dialog is open.
		if (barCodeAdvanceDialog == null && b == true) {
			barCodeAdvanceDialog = new com.as.client.asui.commonUI.BarCodeAdvanceDialog();
			barCodeAdvanceDialog
					.addWindowListener(new BarCodeAdvanceCloseListener(
							this));
		}
		return barCodeAdvanceDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the barcode print dialog.
	 */
	public final com.as.client.asui.commonUI.BarcodePrintDialog getBarcodePrintDialog( boolean b) {
		if (barcodePrintDialog == null && b == true) {
			barcodePrintDialog = new com.as.client.asui.commonUI.BarcodePrintDialog();
			barcodePrintDialog
					.addWindowListener(new BarcodePrintCloseListener(
							this));
		}
		return barcodePrintDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the barcode list dialog.
	 */
	public final com.as.client.asui.BarcodeListDialog getBarcodeListDialog( boolean b) {
		if (barcodeListDialog == null && b == true) {
			barcodeListDialog = new com.as.client.asui.BarcodeListDialog();
			barcodeListDialog
					.addWindowListener(new BarcodeListCloseListener(this));
		}
		return barcodeListDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the SelectionDialog dialog.
	 */
	public final com.as.client.asui.commonUI.SelectionDialog getSelectionDialog( com.as.interfaces.SelectionCallback callback) {
		// The callback from the first call stays in use until the dialog closes.
		if (selectionDialog == null) {
			selectionDialog = new com.as.client.asui.commonUI.SelectionDialog(callback);
			selectionDialog.addWindowListener(new SelectionDialogCloseListener(this));
		}
		return selectionDialog;
	}
	
	/**
	 * This method creates and shows, if it has not created, an instance of the SuggestionSender.
	 */
	public final SuggestionSender getSuggestionSender(boolean show, boolean tip){
		// This is the only getter that shows its window itself, and only on the call that builds
		// it; setVisible runs before the close listener is added.
		if(suggestionSender == null && show == true){
			suggestionSender = SuggestionSender.create(AppContext.getInstance(), tip);
			suggestionSender.setVisible(true);
			suggestionSender.addWindowListener(new SuggestionSenderCloseListener(this));
		}
		
		return suggestionSender;
	}

	/**
	 * This method creates, if it has not created, an instance of the ItemTypeStyleTableDialog.
	 */
	public final com.as.client.asui.commonUI.ItemTypeStyleTableDialog getItemTypeStyleTableDialog(com.as.interfaces.ItemTypeStyleController controller){
		if(itemTypeStyleTableDialog == null){
			itemTypeStyleTableDialog = new com.as.client.asui.commonUI.ItemTypeStyleTableDialog(controller);
			// Uses the general WindowCloseListener rather than a listener named for this dialog.
			itemTypeStyleTableDialog.addWindowListener(new WindowCloseListener(this));
		}

		return itemTypeStyleTableDialog;
	}
	
	/**
	 * This method creates, if it has not created, an instance of the InfoSelectorThreeTxtDialog.
	 */
	public final com.as.client.asui.commonUI.InfoSelectorThreeTxtDialog getInfoSelectorDialog(com.as.interfaces.InfoSelectorCallback callback){
		if(infoSelectorDialog == null){
			// The callback from the first call stays in use until the dialog closes.
			infoSelectorDialog = new com.as.client.asui.commonUI.InfoSelectorThreeTxtDialog(callback);
			infoSelectorDialog.addWindowListener(new InfoSelectorCloseListener(this));
		}
		
		return infoSelectorDialog;
	}
	
	/**
     * This method creates, if it has not created, a modal LedgerNameDialog owned by the given frame
     * and resets the ledger name in it.
     * @param caller  calling frame
     * @param contact not used
     * @return an instance of the LedgerNameDialog.
     */
	public final LedgerNameDialog getLedgerNameDialog(Frame caller, boolean contact) {
		// The owner frame is fixed when the dialog is built; a later caller frame does not
		// re-parent it.
		if (ledgerNameDialog == null) {
			ledgerNameDialog = new LedgerNameDialog(caller, true);
			ledgerNameDialog.addWindowListener(new LedgerNameCloseListener(this));
		}
		// Runs on every call, including reuse, so each request starts with an empty ledger name.
		ledgerNameDialog.setLedgerName(""); 
		return ledgerNameDialog;
	}
}
