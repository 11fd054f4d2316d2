/*
 * Password entry dialog that passes its submit and close decisions to a DeliveryController
 * callback. The submit paths (button and Ctrl+S) call onSubmit and leave the dialog open. The
 * close paths (Cancel button or Ctrl+W after confirmation, the window close box, and closeDialog)
 * dispose the dialog first and then call onClose. The selection label and field start hidden until
 * showFields reveals them and clears the password. Listener classes in this package reach directly
 * into the package-private fields submitButton, showPasswordCheck, newPasswordField,
 * passwordCallback and clientContext.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;

public class PasswordDialog extends javax.swing.JDialog {

	/**
	 * Taken from the AppContext singleton in the constructor; the cancel listeners use its main
	 * frame as the parent of their confirmation prompt.
	 */
	AppContext clientContext;

	public final JPasswordField getNewPasswordField() {
		return this.newPasswordField;
	}

	public final JTextField getSelectionField() {
		return this.selectionField;
	}

	public final JLabel getPasswordLabel() {
		return this.passwordLabel;
	}

	public final JLabel getSelectionLabel() {
		return this.selectionLabel;
	}

	/**
	 * Uses the same dispose-then-onClose order as the cancel and window-close handlers, for code
	 * that closes the dialog without asking the user.
	 */
	public final void closeDialog() {
		this.dispose();
		passwordCallback.onClose();
	}

	/**
	 * Replaces the whole titled border built in initComponents, font and colour included, with the
	 * one AppContext.createTitledBorder returns.
	 */
	public final void setBorderTitle(String title) {
		this.passwordPanel.setBorder(com.as.client.asui.common.AppContext.createTitledBorder(title));
	}

	/**
	 * Undoes the constructor's hiding of the selection row and blanks the password field. It does
	 * not reset the show-password check or the echo character it controls.
	 */
	public final void showFields() {
		this.showPasswordCheck.setVisible(true);
		passwordLabel.setVisible(true);
		selectionLabel.setVisible(true);
		passwordPanel.setVisible(true);
		newPasswordField.setVisible(true);
		newPasswordField.setText("");
		selectionField.setVisible(true);
	}

	/**
	 * Every submit and close path calls this without a null check, so it must be non-null.
	 */
	com.as.interfaces.DeliveryController passwordCallback = null;

	/**
	 * Creates new form PasswordDialog
	 */
	public PasswordDialog(com.as.interfaces.DeliveryController passwordCallback) {
		// The owner frame comes from the AppContext singleton, not from an argument, so that
		// context has to exist before this dialog is built.
		super(com.as.client.asui.common.AppContext.getInstance().getMainFrame());

		clientContext = com.as.client.asui.common.AppContext.getInstance();

		this.passwordCallback = passwordCallback;

		// Components are created here first because the key bindings below register on
		// submitButton and cancelButton.
		initComponents();

		ActionListener submitKeyAction = new PasswordSubmitKeyAction(this);

		// Ctrl+S submits
		KeyStroke ksSubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);

		// WHEN_IN_FOCUSED_WINDOW fires the shortcut whichever component in the dialog has focus,
		// not only when the button does.
		this.submitButton.registerKeyboardAction(submitKeyAction, ksSubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);

		ActionListener cancelKeyAction = new PasswordCancelKeyAction(this);

		// Ctrl+W cancels
		KeyStroke ksCancel = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);

		// Ctrl+W goes through the same confirmation prompt as the Cancel button.
		this.cancelButton.registerKeyboardAction(cancelKeyAction, ksCancel, JComponent.WHEN_IN_FOCUSED_WINDOW);

		newPasswordField.setEditable(true);

		selectionField.setVisible(false);
		selectionLabel.setVisible(false);
		showPasswordCheck
				.setToolTipText("This is a component for unmask password in normal characters.");

	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		passwordPanel = new javax.swing.JPanel();
		passwordLabel = new javax.swing.JLabel();
		cancelButton = new javax.swing.JButton();
		submitButton = new javax.swing.JButton();
		selectionLabel = new javax.swing.JLabel();
		selectionField = new javax.swing.JTextField();
		newPasswordField = new javax.swing.JPasswordField();
		showPasswordCheck = new javax.swing.JCheckBox();

		// Closing is left to PasswordWindowCloseAdapter, which disposes the dialog and calls
		// onClose without the confirmation that the Cancel paths ask for.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new PasswordWindowCloseAdapter(this));

		passwordPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null,
				org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.jPanel1.border.title"),
				javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
				new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

		passwordLabel.setText(
				org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.jLabel1.text")); // NOI18N

		cancelButton
				.setText(org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new PasswordCancelListener(this));

		submitButton
				.setText(org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new PasswordSubmitListener(this));

		selectionLabel.setText(
				org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.jLabel2.text")); // NOI18N

		selectionField.setText(org.openide.util.NbBundle.getMessage(PasswordDialog.class,
				"PasswordDialog.txtSelection.text")); // NOI18N

		// The field is prefilled from the bundle; showFields later blanks it.
		newPasswordField.setText(org.openide.util.NbBundle.getMessage(PasswordDialog.class,
				"PasswordDialog.txtNewPassword.text")); // NOI18N

		showPasswordCheck.setText(
				org.openide.util.NbBundle.getMessage(PasswordDialog.class, "PasswordDialog.chkShow.text")); // NOI18N
		// The toggle listener switches the password field's echo character between masked and
		// plain text.
		showPasswordCheck.addItemListener(new PasswordShowToggleListener(this));

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(passwordPanel);
		passwordPanel.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout
								.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(passwordLabel)
								.addComponent(selectionLabel)).addGap(13, 13,
										13)
								.addGroup(
										jPanel1Layout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(jPanel1Layout.createSequentialGroup().addComponent(newPasswordField,
														javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(showPasswordCheck))
												.addComponent(selectionField, javax.swing.GroupLayout.PREFERRED_SIZE,
														182, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addGap(10, 10,
										10))
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
								.addContainerGap(137, Short.MAX_VALUE)

								.addComponent(submitButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(cancelButton).addContainerGap()));
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
										.addComponent(passwordLabel).addComponent(newPasswordField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addComponent(showPasswordCheck))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(selectionLabel).addComponent(selectionField,
												javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(cancelButton).addComponent(submitButton))
								.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(passwordPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(passwordPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE,
						javax.swing.GroupLayout.PREFERRED_SIZE));

		pack();
	}// </editor-fold>

	// Variables declaration
	private javax.swing.JButton cancelButton;
	/**
	 * Package-private fields are read and changed by the listener classes. The getters above
	 * expose newPasswordField, selectionField and both labels to other callers.
	 */
	JButton submitButton;
	JCheckBox showPasswordCheck;
	private javax.swing.JPanel passwordPanel;
	private javax.swing.JLabel passwordLabel;
	JPasswordField newPasswordField;
	private javax.swing.JLabel selectionLabel;
	private javax.swing.JTextField selectionField;
	// End of variables declaration

}
