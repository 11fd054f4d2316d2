/*
 * Builds a dialog owned by the application's main frame that holds two date inputs, an include
 * checkbox, three selection boxes, a quantity field and Submit and Cancel buttons, and sends user
 * actions to the InfoSelectorCallback given at construction. Each listener is a separate class in
 * this package that keeps a reference to this dialog and reads its package-visible callback and
 * appContext fields, so those fields must stay reachable from the package. Callers read and adjust
 * the inputs through the getters, retitle the panel with setBorderTitle, and restore defaults with
 * resetForm before showing the dialog again. The window close button goes through closeDialog
 * without a prompt, while Cancel and Ctrl+W ask first and close only on Yes.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.InfoSelectorCallback;

public class InfoSelectorThreeTxtDialog extends javax.swing.JDialog {

	private SelectionBox secondLookup;
	private JButton cancelButton;
	private JButton submitButton;
	private JCheckBox includeCheckBox;
	private SelectionBox firstLookup;
	private SelectionBox thirdLookup;
	private JLabel label2;
	private JLabel label3;
	private JLabel label4;
	private JLabel label5;
	private JLabel label6;
	private JLabel qtyLabel;
	private JPanel contentPanel;
	private DateControl firstInput;
	private JTextField qtyField;
	private DateControl secondInput;
	/**
	 * Read by the Cancel listener and the Ctrl+W action, which use its main frame as the parent of
	 * the close confirmation.
	 */
	AppContext appContext = null;
	/**
	 * Target of every submit, lookup, include and close event; the listeners call it directly when
	 * their event fires.
	 */
	com.as.interfaces.InfoSelectorCallback callback = null;

	/**
	 * The owner frame comes from AppContext, so AppContext must already have a main frame when
	 * this runs; the callback is stored before initComponents creates the listeners that will call
	 * it.
	 */
	public InfoSelectorThreeTxtDialog(InfoSelectorCallback callback) {
		super(AppContext.getInstance().getMainFrame());
		this.callback = callback;
		appContext = AppContext.getInstance();
		initComponents();
	}

	/**
	 * Every component is created first because the GroupLayout groups below refer to all of them;
	 * pack then sizes the dialog from the finished layout, and the key bindings are registered
	 * last.
	 */
	private void initComponents()
	{
		contentPanel = new JPanel();
		label2 = new JLabel();
		label3 = new JLabel();
		label4 = new JLabel();
		label5 = new JLabel();
		label6 = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		firstLookup = new SelectionBox();
		secondLookup = new SelectionBox();
		thirdLookup = new SelectionBox();
		firstInput = new DateControl();
		secondInput = new DateControl();
		qtyLabel = new JLabel();
		includeCheckBox = new JCheckBox();
		qtyField = new JTextField();

		// With DO_NOTHING_ON_CLOSE, the window close button closes the dialog only through
		// ThreeTxtWindowAdapter, which calls closeDialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new ThreeTxtWindowAdapter(this));

		// Initial titled border with a bold 14-point font and dark blue title; setBorderTitle
		// later replaces the whole border.
		contentPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

		label2.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel2.text")); // NOI18N

		label3.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel3.text")); // NOI18N

		label4.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel4.text")); // NOI18N

		label5.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel5.text")); // NOI18N

		label6.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel6.text")); // NOI18N

		submitButton.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.btnSubmit.text")); // NOI18N
		submitButton.setToolTipText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.btnSubmit.toolTipText")); // NOI18N
		submitButton.addActionListener(new ThreeTxtSubmitListener(this));

		cancelButton.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.btnCancel.text")); // NOI18N
		cancelButton.setToolTipText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.btnCancel.toolTipText")); // NOI18N
		cancelButton.addActionListener(new ThreeTxtCancelListener(this));

		// Only the first and second boxes forward their actions to the callback; the third box's
		// listener has an empty body.
		firstLookup.addActionListener(new ThreeTxtFirstActionListener(this));
		secondLookup.addActionListener(new ThreeTxtSecondActionListener(this));
		thirdLookup.addActionListener(new ThreeTxtNoOpListener(this));

		qtyLabel.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.jLabel7.text")); // NOI18N

		includeCheckBox.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.chkInclude.text")); // NOI18N
		// An ItemListener fires on both selection and deselection, so the callback hears of every
		// change but not the new state, and must read the checkbox through getIncludeCheckBox.
		includeCheckBox.addItemListener(new ThreeTxtIncludeItemListener(this));

		// Starting text comes from the bundle; resetForm later overwrites it with 10.
		qtyField.setText(NbBundle.getMessage(InfoSelectorThreeTxtDialog.class, "InfoSelectorThreeTxtDialog.txtQty.text")); // NOI18N

		// Two columns: the labels stack on the left, and the date inputs, checkbox, lookups,
		// quantity field and the Submit and Cancel pair share the right column.
		GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
		contentPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(label6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(label5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(label4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(qtyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(label3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(label2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(7, 7, 7)))
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(18, 18, 18)
						.addComponent(firstLookup, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGap(4, 4, 4))
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(16, 16, 16)
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(includeCheckBox, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
							.addGroup(jPanel1Layout.createSequentialGroup()
								.addComponent(submitButton)
								.addGap(18, 18, 18)
								.addComponent(cancelButton))
							.addComponent(firstInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(secondInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGroup(jPanel1Layout.createSequentialGroup()
								.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
									.addComponent(thirdLookup, GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
									.addComponent(secondLookup, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGap(6, 6, 6))))
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addGap(18, 18, 18)
						.addComponent(qtyField)
						.addContainerGap()))));

		// Both date inputs take the larger of their two preferred widths, so they line up at one
		// width.
		jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {firstInput, secondInput});

		// Rows from top to bottom: first date, second date, the checkbox at a fixed 13 pixels
		// high, the three lookups, quantity, then the buttons; the final container gap absorbs any
		// extra height.
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(label2)
					.addComponent(firstInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(jPanel1Layout.createSequentialGroup()
						.addComponent(label3)
						.addGap(12, 12, 12))
					.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
						.addComponent(secondInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
				.addComponent(includeCheckBox, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(label4)
					.addComponent(firstLookup, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
					.addComponent(label5)
					.addComponent(secondLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.CENTER)
					.addComponent(label6)
					.addComponent(thirdLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(qtyLabel)
					.addComponent(qtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGap(18, 18, 18)
				.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(submitButton)
					.addComponent(cancelButton))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The content pane holds only contentPanel, which stretches across the width but keeps its
		// preferred height.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		);

		pack();

		// Ctrl+S submits, Ctrl+W asks to close
		KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
		ThreeTxtSubmitKeyAction submitKeyAction = new ThreeTxtSubmitKeyAction(this);
		// WHEN_IN_FOCUSED_WINDOW lets Ctrl+S fire from whichever component has focus in the
		// dialog; it calls onSubmit just as a click on Submit does.
		submitButton.registerKeyboardAction(submitKeyAction, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
		ThreeTxtCancelKeyAction cancelKeyAction = new ThreeTxtCancelKeyAction(this);
		// Ctrl+W shows the same Yes or No prompt as the Cancel button and closes only on Yes.
		cancelButton.registerKeyboardAction(cancelKeyAction, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * @return the firstLookup
	 */
	public final SelectionBox getFirstLookup() {
		// Each getter returns the live component rather than a value, so a caller that hides,
		// disables or fills it changes the dialog directly; resetForm undoes the visibility
		// changes.
		return firstLookup;
	}

	/**
	 * @return the secondLookup
	 */
	public final SelectionBox getSecondLookup() {
		return secondLookup;
	}

	/**
	 * @return the thirdLookup
	 */
	public final SelectionBox getThirdLookup() {
		return thirdLookup;
	}

	/**
	 * @return the qtyField
	 */
	public final JTextField getQtyField() {
		return qtyField;
	}

	/**
	 * @return the firstInput
	 */
	public final DateControl getFirstInput() {
		return firstInput;
	}

	/**
	 * @return the secondInput
	 */
	public final DateControl getSecondInput() {
		return secondInput;
	}

	/**
	 * @return the label2
	 */
	public final JLabel getLabel2() {
		return label2;
	}

	/**
	 * @return the label3
	 */
	public final JLabel getLabel3() {
		return label3;
	}

	/**
	 * @return the label4
	 */
	public final JLabel getLabel4() {
		return label4;
	}

	/**
	 * @return the label5
	 */
	public final JLabel getLabel5() {
		return label5;
	}

	/**
	 * @return the label6
	 */
	public final JLabel getLabel6() {
		return label6;
	}

	/**
	 * @return the qtyLabel
	 */
	public final JLabel getQtyLabel() {
		return qtyLabel;
	}

	/**
	 * @return the includeCheckBox
	 */
	public final JCheckBox getIncludeCheckBox() {
		return includeCheckBox;
	}

	/**
	 * Disposes the window and then calls onClose, so the callback runs after the dialog is gone;
	 * the Cancel and Ctrl+W paths call onClose first and dispose second.
	 */
	public final void closeDialog()
	{
		dispose();
		callback.onClose();
	}


	/**
	 * @return the contentPanel
	 */
	public final JPanel getContentPanel() {
		return contentPanel;
	}

	/**
	 * Replaces the whole border, including the font and color set in initComponents, with whatever
	 * AppContext.createBorder returns for the message.
	 */
	public final void setBorderTitle(String message)
	{
		contentPanel.setBorder(AppContext.getInstance().createBorder(message));
	}

	/**
	 * Makes every input and label visible again, sets quantity to 10 and the first label to From
	 * Date, clears the three lookups, and makes the first date and quantity editable. It does not
	 * touch the include checkbox, the second date's editability or the texts of the other labels.
	 */
	public final void resetForm()
	{
		firstLookup.setVisible(true);
		secondLookup.setVisible(true);
		thirdLookup.setVisible(true);
		qtyField.setVisible(true);
		firstInput.setVisible(true);
		secondInput.setVisible(true);
		label2.setVisible(true);
		label3.setVisible(true);
		label4.setVisible(true);
		label5.setVisible(true);
		label6.setVisible(true);
		qtyLabel.setVisible(true);
		qtyField.setText("10");
		this.label2.setText("From Date");
		firstLookup.setText("");
		secondLookup.setText("");
		thirdLookup.setText("");

		firstInput.setEditable(true);
		qtyField.setEditable(true);
		// Focus goes to the dialog first and then to the first date control's inner dateField, so
		// typing starts in the first date.
		this.requestFocus();
		this.firstInput.dateField.requestFocus();
	}
}
