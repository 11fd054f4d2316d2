/*
 * Builds a non-resizable, non-modal department entry dialog owned by the application's main frame.
 * It has text fields for name, manager, contact, email, capital value, floor area, technical
 * estimate, KWH and light points, plus combo boxes for shifts per day and hours per shift. The
 * form keeps no data of its own: the Submit button and Ctrl+S both end in submit, which hands
 * control to the FormCallback, and the caller then reads the entries through the getters. The
 * Cancel button and Ctrl+W both go through confirmAndClose, which disposes only after the user
 * confirms. The small listener classes in this package hold a reference to the form and use its
 * package-private fields and methods.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import com.as.client.asui.common.AccountService;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppSettings;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.FormCallback;
import com.as.interfaces.UiFiles.DelimitedColumnField;
import com.as.interfaces.UiFiles.FormTextField;
import com.as.interfaces.cellRenderer.CellRendererUtil;

@SuppressWarnings("serial")
public final class DepartmentMasterForm extends JDialog {

	/**
	 * Set once by the constructor and left package-private so DepartmentFormWindowListener can
	 * reach it. That listener skips a null callback, but submit calls onSubmit with no check, so
	 * submitting requires a non-null callback.
	 */
	FormCallback callback;
	/**
	 * Holds the hour counts as the strings "1" to "24", so getSelectedItem returns a String, not a
	 * number.
	 */
	private JComboBox hoursCombo;
	/**
	 * Holds the shift counts as the strings "1" to "4".
	 */
	private JComboBox shiftsCombo;
	private JButton cancelButton;
	private JButton submitButton;
	private JLabel departmentNameLabel;
	private JLabel capitalValueLabel;
	private JLabel floorAreaLabel;
	private JLabel technicalEstimateLabel;
	private JLabel powerInfoLabel;
	private JLabel otherInfoLabel;
	private JLabel installedLoadLabel;
	private JLabel lightPointsLabel;
	private JLabel kwhLabel;
	private JLabel managerNameLabel;
	private JLabel contactNoLabel;
	private JLabel emailLabel;
	private JLabel workingInfoLabel;
	private JLabel noOfShiftsLabel;
	private JLabel perDayLabel;
	private JLabel noOfHoursLabel;
	private JLabel perShiftLabel;
	private JPanel formPanel;
	private JTextField capitalValueField ;
	/**
	 * Left package-private, like emailField and managerNameField, so the focus listeners in this
	 * package can call selectAll on them.
	 */
	JTextField contactNoField;
	private JTextField departmentNameField;
	JTextField emailField;
	private JTextField floorAreaField;
	private JTextField lightPointsField;
	/**
	 * Declared as JTextField because the constructor stores either a FormTextField or a
	 * DelimitedColumnField here.
	 */
	JTextField managerNameField;
	private JTextField kwhField;
	private JTextField technicalEstimateField ;

	/**
	 * Creates every component first, then sets texts and listeners, then lays them out; the layout
	 * calls refer to the components, so those components must already exist. The dialog is not
	 * made visible here; the caller decides when to show it.
	 */
	public DepartmentMasterForm(FormCallback callbackFn) {
		// The owner is the main frame held by AppContext, so the dialog is tied to that frame and
		// stays above it.
		super(AppContext.getInstance().getMainFrame());
		this.callback = callbackFn;
		// Named alias of this, used by the anonymous listeners below, where this would mean the
		// listener itself.
		DepartmentMasterForm thisForm = this;

		formPanel = new JPanel();
		departmentNameLabel = new JLabel();
		departmentNameField = new FormTextField();
		managerNameLabel = new JLabel();
		// The manager name field's type depends on a preference. When delimited fields are on, it
		// is a DelimitedColumnField built from the column settings of the current account;
		// otherwise it is a plain FormTextField.
		if (AppContext.getInstance().getPreferences().useDelimitedFields()) {
			AppSettings settings = AppSettings.getInstance();
			AccountService.getInstance();
			managerNameField = new DelimitedColumnField(settings.getColumnSettings(AccountService.getCurrentAccount()));
		} else {
			managerNameField = new FormTextField();
		}
		contactNoLabel = new JLabel();
		contactNoField = new JTextField();
		emailLabel = new JLabel();
		emailField = new JTextField();
		submitButton = new JButton();
		cancelButton = new JButton();

		workingInfoLabel = new JLabel();
		noOfShiftsLabel = new JLabel();
		perDayLabel = new JLabel();
		noOfHoursLabel = new JLabel();
		perShiftLabel = new JLabel();

		capitalValueLabel = new JLabel();
		floorAreaLabel = new JLabel();
		technicalEstimateLabel = new JLabel();
		powerInfoLabel = new JLabel();
		otherInfoLabel = new JLabel();
		installedLoadLabel = new JLabel();
		lightPointsLabel = new JLabel();
		capitalValueField = new JTextField();
		floorAreaField = new JTextField();
		technicalEstimateField = new JTextField();
		kwhField = new JTextField();
		kwhLabel = new JLabel();
		lightPointsField = new JTextField();
		hoursCombo = new JComboBox<>();
		shiftsCombo = new JComboBox<>();

		// A close from the window frame disposes the dialog rather than hiding it;
		// DepartmentFormWindowListener, added at the end, also runs on that close.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setResizable(false);

		// Font style 1 is bold; the title is drawn at size 14 in dark blue (RGB 0, 0, 153).
		formPanel.setBorder(BorderFactory.createTitledBorder(null, "Department_Master", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

		departmentNameLabel.setDisplayedMnemonic('D');
		departmentNameLabel.setText("Department Name");

		managerNameLabel.setDisplayedMnemonic('M');
		managerNameLabel.setText("Manager Name");
		// The three focus listeners on manager name, contact and email each select the whole text
		// when their field gains focus.
		managerNameField.addFocusListener(new ManagerNameFocusListener(thisForm));

		contactNoLabel.setDisplayedMnemonic('C');
		contactNoLabel.setText("Contact No");
		contactNoField.addFocusListener(new ContactNoFocusListener(thisForm));

		emailLabel.setDisplayedMnemonic('E');
		emailLabel.setText("Email Id");
		emailField.addFocusListener(new EmailFocusListener(thisForm));

		submitButton.setText("Submit");
		// Clicking Submit reaches submit through SubmitActionListener2, and Cancel reaches
		// confirmAndClose through CancelActionListener2; these are the same methods the Ctrl+S and
		// Ctrl+W shortcuts call.
		submitButton.addActionListener(new SubmitActionListener2(thisForm));

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new CancelActionListener2(thisForm));

		// Font style 1 makes the three section headings (working, power, other) bold at size 11.
		workingInfoLabel.setFont(new Font("Tahoma", 1, 11));
		workingInfoLabel.setText("Working Information");

		noOfShiftsLabel.setText("No. of Shifts");

		perDayLabel.setText("Per day");

		noOfHoursLabel.setText("No. of Hours");

		perShiftLabel.setText("Per shift");

		capitalValueLabel.setText("Capital Value");

		floorAreaLabel.setText("Floor Area");

		technicalEstimateLabel.setText("Technical Estimate ");

		powerInfoLabel.setFont(new Font("Tahoma", 1, 11));
		powerInfoLabel.setText("Power  Information");

		otherInfoLabel.setFont(new Font("Tahoma", 1, 11));
		otherInfoLabel.setText("Other Informations");

		installedLoadLabel.setText("Installed Load");

		lightPointsLabel.setText("Light Points");

		capitalValueField.addFocusListener(new CapitalValueFocusListener(thisForm));

		floorAreaField.addFocusListener(new FloorAreaFocusListener(thisForm));

		technicalEstimateField.addFocusListener(new TechnicalEstimateFocusListener(thisForm));

		kwhField.addFocusListener(new KwhFocusListener(thisForm));

		kwhLabel.setText("KWH");

		lightPointsField.addFocusListener(new LightPointsFocusListener(thisForm));

		hoursCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
				"12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24" }));
		// Index 7 selects "8" as the default; clearForm restores the same index.
		hoursCombo.setSelectedIndex(7);

		// No index is set, so the model's first entry, "1", stays selected; clearForm also resets
		// it to index 0.
		shiftsCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1", "2", "3", "4" }));

		// The horizontal layout has two blocks. The left block holds the four contact labels
		// beside their fields (preferred width 115, growable), then the shift and hour combos with
		// their per-day and per-shift labels. The right block holds the Submit and Cancel pair,
		// the capital value, floor area and technical estimate rows (fields 143 wide), and the
		// installed load and light point fields (82 wide), with the KWH label after them.
		// GroupLayout needs every component in both axes, so adding or removing one means editing
		// this group and the vertical group.
		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		formPanelLayout.setHorizontalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
						formPanelLayout.createSequentialGroup().addContainerGap()
								.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(formPanelLayout.createSequentialGroup()
												.addGroup(formPanelLayout
														.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
																GroupLayout.Alignment.LEADING,
																formPanelLayout.createSequentialGroup()
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(departmentNameLabel)
																				.addComponent(contactNoLabel)
																				.addComponent(emailLabel)
																				.addComponent(managerNameLabel))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(emailField,
																						GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
																				.addComponent(managerNameField,
																						GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
																				.addComponent(departmentNameField,
																						GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
																				.addComponent(contactNoField,
																						GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)))
														.addGroup(GroupLayout.Alignment.LEADING,
																formPanelLayout.createSequentialGroup()
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(noOfShiftsLabel).addComponent(noOfHoursLabel))
																		.addGap(29, 29, 29)
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(hoursCombo, 0, 64, Short.MAX_VALUE)
																				.addComponent(shiftsCombo, 0, 64, Short.MAX_VALUE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																				.addComponent(perShiftLabel, GroupLayout.DEFAULT_SIZE,
																						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																				.addComponent(perDayLabel, GroupLayout.DEFAULT_SIZE, 48,
																						Short.MAX_VALUE))))
												.addGap(39, 39, 39))
										.addGroup(formPanelLayout.createSequentialGroup()
												.addComponent(workingInfoLabel, GroupLayout.PREFERRED_SIZE, 130,
														GroupLayout.PREFERRED_SIZE)
												.addGap(115, 115, 115)))
								.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(formPanelLayout.createSequentialGroup().addComponent(submitButton)
												.addGap(20, 20, 20).addComponent(cancelButton).addContainerGap())
										.addGroup(GroupLayout.Alignment.TRAILING,
												formPanelLayout.createSequentialGroup()
														.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(powerInfoLabel)
																.addGroup(
																		formPanelLayout
																				.createSequentialGroup()
																				.addGroup(formPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												technicalEstimateLabel,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE))
																						.addComponent(capitalValueLabel,
																								GroupLayout.DEFAULT_SIZE, 91,
																								Short.MAX_VALUE)
																						.addComponent(floorAreaLabel,
																								GroupLayout.DEFAULT_SIZE, 91,
																								Short.MAX_VALUE))
																				.addPreferredGap(
																						javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																				.addGroup(formPanelLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(technicalEstimateField,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								143,
																								Short.MAX_VALUE)
																						.addGroup(formPanelLayout
																								.createParallelGroup(
																										GroupLayout.Alignment.LEADING,
																										false)
																								.addComponent(floorAreaField)
																								.addComponent(capitalValueField,
																										GroupLayout.DEFAULT_SIZE, 143,
																										Short.MAX_VALUE))))
																.addComponent(otherInfoLabel)
																.addGroup(formPanelLayout.createSequentialGroup()
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(installedLoadLabel)
																				.addComponent(lightPointsLabel))
																		.addGap(31, 31, 31)
																		.addGroup(formPanelLayout
																				.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																				.addComponent(lightPointsField)
																				.addComponent(kwhField, GroupLayout.DEFAULT_SIZE, 82,
																						Short.MAX_VALUE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(kwhLabel)))
														.addGap(791, 791, 791)))));

		// The vertical layout pairs a left and a right entry on each row: department name with the
		// Other Informations heading, manager name with capital value, contact number with floor
		// area, and email with technical estimate. After a 20 pixel gap come the two section
		// headings, then shifts with installed load and KWH, then hours with light points. The
		// buttons sit 28 pixels lower, with 35 pixels below them. BASELINE groups align the text
		// baselines within each row.
		formPanelLayout.setVerticalGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(formPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(departmentNameLabel)
								.addComponent(departmentNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(otherInfoLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(managerNameLabel)
								.addComponent(managerNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(capitalValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(capitalValueLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(contactNoLabel)
								.addComponent(contactNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(floorAreaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(floorAreaLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(emailLabel)
								.addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(technicalEstimateLabel)
								.addComponent(technicalEstimateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(20, 20, 20)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(workingInfoLabel)
								.addComponent(powerInfoLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(noOfShiftsLabel)
								.addComponent(installedLoadLabel)
								.addComponent(kwhField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(kwhLabel)
								.addComponent(perDayLabel)
								.addComponent(shiftsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(noOfHoursLabel)
								.addComponent(lightPointsLabel)
								.addComponent(lightPointsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(perShiftLabel)
								.addComponent(hoursCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(28, 28, 28)
						.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(submitButton)
								.addComponent(cancelButton))
						.addGap(35, 35, 35)));

		// The panel is fixed at 513 wide and 283 high, because its minimum and maximum are both
		// its preferred size, so the content pane never stretches it.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(formPanel, GroupLayout.PREFERRED_SIZE,
						513, GroupLayout.PREFERRED_SIZE));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE));

		// Sizes the dialog to those preferred sizes, and the earlier setResizable(false) keeps it
		// at that size.
		pack();

		// submit button shortcut (Ctrl+S)
		javax.swing.KeyStroke submitKeyStroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
				java.awt.event.ActionEvent.CTRL_MASK);
		// Ctrl+S moves focus to the Submit button and then calls submit directly, without going
		// through the button's own action listener.
		java.awt.event.ActionListener submitActionListenerA = new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ev) {
				submitButton.requestFocus();
				thisForm.submit();
			}
		};
		// WHEN_IN_FOCUSED_WINDOW makes the key work while any component of this dialog has focus,
		// not only the button.
		submitButton.registerKeyboardAction(submitActionListenerA, submitKeyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

		// cancel button shortcut (Ctrl+W)
		javax.swing.KeyStroke cancelKeyStroke = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W,
				java.awt.event.ActionEvent.CTRL_MASK);
		// Ctrl+W takes the same confirmation path as the Cancel button.
		java.awt.event.ActionListener cancelActionListenerB = new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent ev) {
				thisForm.confirmAndClose();
			}
		};
		cancelButton.registerKeyboardAction(cancelActionListenerB, cancelKeyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// Runs only on a close request from the window frame; it disposes the form and notifies
		// the callback.
		addWindowListener(new DepartmentFormWindowListener(thisForm));
		// Only the contact number field gets the key listener from the shared CellRendererUtil
		// instance.
		contactNoField.addKeyListener(CellRendererUtil.getInstance().getKeyListener());
	}

	/**
	 * The getters return the live components, not their text, so callers can read the current
	 * entries and can also change them.
	 */
	public final JTextField getDepartmentNameField() {
		return departmentNameField;
	}

	public final JTextField getManagerNameField() {
		return managerNameField;
	}

	public final JTextField getContactNoField() {
		return contactNoField;
	}

	public final JTextField getEmailField() {
		return emailField;
	}

	public final JTextField getCapitalValueField() {
		return capitalValueField;
	}

	public final JTextField getFloorAreaField() {
		return floorAreaField;
	}

	public final JTextField getTechnicalEstimateField() {
		return technicalEstimateField;
	}

	public final JTextField getKwhField() {
		return kwhField;
	}

	public final JTextField getLightPointsField() {
		return lightPointsField;
	}

	/**
	 * Both combos hold String items, so callers must parse getSelectedItem to get a count.
	 */
	public final JComboBox getShiftsCombo() {
		return shiftsCombo;
	}

	public final JComboBox getHoursCombo() {
		return hoursCombo;
	}

	public final JPanel getFormPanel() {
		return formPanel;
	}

	/**
	 * Empties every text field, restores the combo defaults ("8" hours, "1" shift), re-enables
	 * Submit and puts focus in the department name field. This readies the form for another entry
	 * without rebuilding the dialog.
	 */
	public final void clearForm() {
		departmentNameField.setText("");
		managerNameField.setText("");
		contactNoField.setText("");
		emailField.setText("");
		capitalValueField.setText("");
		floorAreaField.setText("");
		lightPointsField.setText("");
		technicalEstimateField.setText("");
		kwhField.setText("");
		hoursCombo.setSelectedIndex(7);
		shiftsCombo.setSelectedIndex(0);
		setSubmitEnabled(true);
		departmentNameField.requestFocus();
	}

	/**
	 * In this class only clearForm turns Submit back on, so code that disables it must call
	 * clearForm or this method again before another click can submit.
	 */
	public final void setSubmitEnabled(boolean isEnabled) {
		submitButton.setEnabled(isEnabled);
	}

	// GUI Event handler
	final void submit() {
		// Passes no values, so the callback must read the entries through the getters; this call
		// requires a non-null callback.
		callback.onSubmit();
	}

	// GUI Event handler
	final void confirmAndClose() {

		int response;
		// The form is the parent of the question box. Only a result of 0 disposes; any other
		// answer leaves the form open with its entries unchanged.
		if ((response = MessageDialogs.askConfirmation(this, "Do you want to close this Form ", "Cancel")) == 0) {
			// dispose does not fire windowClosing, so this path does not reach
			// DepartmentFormWindowListener and callback.onClosed is not called.
			dispose();
		}
	}
}
