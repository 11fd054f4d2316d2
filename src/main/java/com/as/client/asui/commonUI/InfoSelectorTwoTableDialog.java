/*
 * Builds a dialog owned by the main frame with allowances and remarks text fields, a deduction
 * checkbox, a ContentView table, and Submit, Delete and Cancel buttons, and sends submit and close
 * events to the InfoSelectorTwoTableCallback given at construction. Listener classes in this
 * package keep a reference to the dialog and read its package-visible submitButton, appContext and
 * callback fields. Callers reach the table and the Submit button through getters. Closing always
 * disposes the window before calling onClose, whether it comes from the window close button, the
 * Cancel button or confirmClose.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ContentView;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.InfoSelectorTwoTableCallback;

public class InfoSelectorTwoTableDialog extends javax.swing.JDialog {


	private JButton cancelButton;
	private JButton deleteButton;
	/**
	 * Package-visible so TwoTableSubmitKeyAction can move focus to it before submitting.
	 */
	JButton submitButton;
	private JCheckBox deductionCheckBox;
	private JButton extraButton;
	private JLabel label1;
	private JLabel label3;
	private JPanel contentPanel;
	private ContentView dataTable;
	private JTextField allowancesField;
	private JTextField remarksField;
	AppContext appContext = null;
	com.as.interfaces.InfoSelectorTwoTableCallback callback = null;

	/**
	 * Creates new form InfoSelector
	 */
	public InfoSelectorTwoTableDialog(InfoSelectorTwoTableCallback callback) {
		// The owner frame comes from AppContext, and the callback is stored before initComponents
		// wires the listeners that call it.
		super(AppContext.getInstance().getMainFrame());
		this.callback = callback;
		appContext = AppContext.getInstance();
		initComponents();
	}

	/**
	 * Creates every component before building the layout that refers to them, then packs the
	 * dialog and registers the Ctrl+S and Ctrl+W bindings.
	 */
	private void initComponents() {

		new SelectionBox();
		extraButton = new JButton();
		contentPanel = new JPanel();
		label1 = new JLabel();
		label3 = new JLabel();
		allowancesField = new JTextField();
		submitButton = new JButton();
		deleteButton = new JButton();
		dataTable = new ContentView();
		cancelButton = new JButton();
		remarksField = new JTextField();
		deductionCheckBox = new JCheckBox();

		extraButton.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.jButton1.text")); // NOI18N

		// Like Cancel, the window close button disposes the dialog and then tells the callback.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				dispose();
				callback.onClose();
			}
		});

		label1.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.jLabel1.text")); // NOI18N

		label3.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.jLabel3.text")); // NOI18N

		allowancesField.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.txtAllowances.text")); // NOI18N

		submitButton.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.btnSubmit.text")); // NOI18N
		// A click goes straight to onSubmit; this dialog does not validate the fields before
		// calling it.
		submitButton.addActionListener(new TwoTableSubmitListener(this));

		deleteButton.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.btnDelete.text")); // NOI18N
		// The Delete button's listener has an empty body, so a click produces no callback.
		deleteButton.addActionListener(new TwoTableNoOpListener(this));

		cancelButton.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.btnCancel.text")); // NOI18N
		// Cancel asks for confirmation and, on Yes, disposes the dialog before calling onClose.
		cancelButton.addActionListener(new TwoTableCancelListener(this));

		remarksField.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.txtRemarks.text")); // NOI18N

		deductionCheckBox.setText(NbBundle.getMessage(InfoSelectorTwoTableDialog.class, "InfoSelectorTwoTableDialog.chkDeduction.text")); // NOI18N

		GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
		contentPanel.setLayout(jPanel1Layout);

		// Cancel sits alone at the right edge; Submit, fixed at 63 pixels wide, and Delete sit
		// right-aligned over the 463-pixel table; below them the label column, the two text fields
		// and the checkbox form one row group.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
			.addGap(0, 0, Short.MAX_VALUE)
			.addComponent(cancelButton))
			.addGroup(jPanel1Layout.createSequentialGroup()
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(jPanel1Layout.createSequentialGroup()
			.addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addComponent(deleteButton))
			.addComponent(dataTable, GroupLayout.PREFERRED_SIZE, 463, GroupLayout.PREFERRED_SIZE))
			.addGroup(jPanel1Layout.createSequentialGroup()
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(label1)
			.addComponent(label3))
			.addGap(18, 18, 18)
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
			.addComponent(allowancesField)
			.addComponent(remarksField, GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(deductionCheckBox)))
			.addGap(0, 2, Short.MAX_VALUE)))
			.addContainerGap())
		);

		// Rows from top to bottom: allowances, then remarks with the checkbox centered beside it,
		// then Submit and Delete, then the table, which starts at 224 pixels and can grow, then
		// Cancel.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
			.addContainerGap()
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(label1)
			.addComponent(allowancesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
			.addComponent(label3)
			.addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(deductionCheckBox))
			.addGap(18, 18, 18)
			.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(submitButton)
			.addComponent(deleteButton))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(dataTable, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(cancelButton)
			.addContainerGap())
		);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		// Unlike its width, the panel's height may grow here; the table is the only row allowed to
		// grow, so it takes any extra height when the dialog is resized.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		pack();
		setTitle("Selector Dialog : www.ledgerapp.example");

		// Ctrl+S submits, Ctrl+W asks to close
		KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
		TwoTableSubmitKeyAction submitKeyAction = new TwoTableSubmitKeyAction(this);
		// WHEN_IN_FOCUSED_WINDOW lets Ctrl+S fire from any focused component inside the dialog.
		submitButton.registerKeyboardAction(submitKeyAction, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
		ControllerActionListener cancelKeyAction = new ControllerActionListener(this);
		cancelButton.registerKeyboardAction(cancelKeyAction, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
		
	}



	/**
	 * Ctrl+W: asks before closing; only Yes disposes the dialog and then tells the callback.
	 */
	final void confirmClose() {
		// Any result other than YES_OPTION leaves the dialog open and does not call the callback.
		int res = com.as.client.asui.common.MessageDialogs.askConfirmation(appContext.getMainFrame(), "Do you want to Close this form. ", "Cancel");
		if (res == javax.swing.JOptionPane.YES_OPTION) {
			dispose();
			callback.onClose();
		}
	}

	/**
	 * @return the dataTable
	 */
	public final ContentView getDataTable() {
		// Returns the live table, so callers fill and read its rows through this reference.
		return dataTable;
	}



	/**
	 * @return the submitButton
	 */
	public final JButton getSubmitButton() {
		return submitButton;
	}
}
