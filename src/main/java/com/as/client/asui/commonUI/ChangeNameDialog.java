/*
 * Builds a rename dialog, owned by the application's main frame, with a label, a text field and
 * submit and cancel buttons. Its button, keystroke and window listeners each keep a reference to
 * the dialog and read its package-visible owner, callback and submitButton fields. Submitting, by
 * button or Ctrl+S, only calls onSubmit and leaves the dialog open. Each closing path (cancel with
 * confirmation, the title-bar close without it, or closeDialog) disposes the dialog before calling
 * onDialogClosed.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.interfaces.DeliveryController;
import com.as.interfaces.UiFiles.DelimitedColumnField;

/**
 * @class : ChangeNameDialog.java
 */
public class ChangeNameDialog extends javax.swing.JDialog {

	/**
	 * Captured at construction; the cancel listeners use its main frame as the parent of their
	 * confirmation prompt.
	 */
	AppContext owner;
	/**
	 * Set by the constructor and dereferenced unchecked by every listener, so it must be non-null
	 * once the dialog is shown.
	 */
	DeliveryController callback = null;

	// Variables declaration - do not modify
	private JButton cancelButton;
	/**
	 * Package-visible so the Ctrl+S listener can move focus to it before submitting.
	 */
	JButton submitButton;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JPanel panel;
	private javax.swing.JTextField nameField;

	// End of variables declaration

	/**
	 * constructor
	 */
	public ChangeNameDialog(DeliveryController chdeli) {

		// Makes the main frame the Swing owner window of this dialog.
		super(AppContext.getInstance().getMainFrame());
		this.owner = AppContext.getInstance();
		this.callback = chdeli;

		initComponents();

		nameField.setEditable(true);
	}

	private void initComponents() {

		panel = new javax.swing.JPanel();
		nameLabel = new javax.swing.JLabel();
		// A DelimitedColumnField built from the context's rename items; getNameField still exposes
		// it through the JTextField type.
		nameField = new DelimitedColumnField(AppContext.getInstance().getRenameItems());
		cancelButton = new javax.swing.JButton();
		submitButton = new javax.swing.JButton();

		// Turns off Swing's automatic close so the title-bar close goes only through the listener
		// added next, which disposes and notifies without confirmation.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new DialogWindowCloseListener(this));
		// The border title comes from the resource bundle and is drawn in bold 14-point Tahoma in
		// dark blue.
		panel
				.setBorder(javax.swing.BorderFactory
						.createTitledBorder(
								null,
								org.openide.util.NbBundle
										.getMessage(
												ChangeNameDialog.class,
												"ChangeNameDialog.jPanel1.border.title"),
								javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
								javax.swing.border.TitledBorder.DEFAULT_POSITION,
								new java.awt.Font("Tahoma", 1, 14),
								new java.awt.Color(0, 0, 153))); // NOI18N

		nameLabel.setText(org.openide.util.NbBundle.getMessage(
				ChangeNameDialog.class, "ChangeNameDialog.jLabel1.text")); // NOI18N

		// The field starts with a bundle string; callers can replace it through getNameField.
		nameField.setText(org.openide.util.NbBundle.getMessage(
				ChangeNameDialog.class, "ChangeNameDialog.txtRename.text")); // NOI18N

		cancelButton.setText(org.openide.util.NbBundle.getMessage(
				ChangeNameDialog.class, "ChangeNameDialog.btnCancel.text")); // NOI18N
		// This listener and the Ctrl+W listener have identical confirm-and-close bodies, so a
		// change to one needs the same change in the other.
		cancelButton.addActionListener(new CancelActionListener(this));

		submitButton.setText(org.openide.util.NbBundle.getMessage(
				ChangeNameDialog.class, "ChangeNameDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new SubmitActionListener(this));

		javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
		panel.setLayout(panelLayout);
		// Horizontally, the label and the 201-pixel field share a row separated by a gap that
		// prefers 16 pixels and can grow; submit then cancel sit right-aligned below with a
		// 17-pixel right margin.
		panelLayout
				.setHorizontalGroup(panelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(panelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										panelLayout
												.createParallelGroup(
														javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														panelLayout
																.createSequentialGroup()
																.addComponent(
																		nameLabel)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																		16,
																		Short.MAX_VALUE)
																.addComponent(
																		nameField,
																		javax.swing.GroupLayout.PREFERRED_SIZE,
																		201,
																		javax.swing.GroupLayout.PREFERRED_SIZE)
																.addContainerGap(
																		13,
																		Short.MAX_VALUE))
												.addGroup(
														javax.swing.GroupLayout.Alignment.TRAILING,
														panelLayout
																.createSequentialGroup()
																.addComponent(
																		submitButton)
																.addPreferredGap(
																		javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		cancelButton)
																.addGap(17, 17,
																		17)))));
		// Vertically, the label and field are centered on one row, 18 pixels above the buttons,
		// which share a baseline.
		panelLayout
				.setVerticalGroup(panelLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								panelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.CENTER)
														.addComponent(nameLabel)
														.addComponent(
																nameField,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addGroup(
												panelLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																submitButton)
														.addComponent(
																cancelButton))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(panel,
				javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				javax.swing.GroupLayout.Alignment.LEADING).addComponent(panel,
				javax.swing.GroupLayout.PREFERRED_SIZE,
				javax.swing.GroupLayout.DEFAULT_SIZE,
				javax.swing.GroupLayout.PREFERRED_SIZE));

		// Sizes the window from the preferred sizes set above, so it must follow both layouts.
		pack();

		// Keyboard shortcuts: Ctrl+S submits, Ctrl+W cancels
		KeyStroke sKey = KeyStroke.getKeyStroke(KeyEvent.VK_S,
				ActionEvent.CTRL_MASK);
		ActionListener skeyevt = new SubmitKeyActionListener(this);
		// WHEN_IN_FOCUSED_WINDOW lets Ctrl+S fire whichever component in the dialog has focus,
		// such as the name field.
		this.submitButton.registerKeyboardAction(skeyevt, sKey,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke wKey = KeyStroke.getKeyStroke(KeyEvent.VK_W,
				ActionEvent.CTRL_MASK);
		ActionListener cKey = new CancelKeyActionListener(this);
		// Ctrl+W asks the same confirmation as the cancel button before closing.
		this.cancelButton.registerKeyboardAction(cKey, wKey,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * @return the nameField
	 */
	public final javax.swing.JTextField getNameField() {
		return nameField;
	}

	/**
	 * @return the nameLabel
	 */
	public final javax.swing.JLabel getNameLabel() {
		return nameLabel;
	}

	/**
	 * @return the panel
	 */
	public final javax.swing.JPanel getPanel() {
		return panel;
	}

	// Disposes the dialog and notifies the callback
	public final void closeDialog() {
		// Closes without confirmation, disposing before onDialogClosed like the cancel and
		// window-close listeners.
		this.dispose();
		callback.onDialogClosed();
	}

}
