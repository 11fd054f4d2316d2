/*
 * Builds a period-and-selection form: from/to date controls, an include-closed checkbox, account,
 * item and type selection boxes, an item combo box and Submit/Cancel buttons, laid out with
 * GroupLayout inside a titled panel. The dialog reports two events to its SelectorCallback2:
 * onSubmit, from the Submit button or Ctrl+S, and onClose, from Cancel, Ctrl+W or the title-bar
 * close. onSubmit carries no arguments, so entered values are read back through the getters. The
 * separate listener classes reach into the package-visible fields listener, frame and
 * submitButton, and showFields switches which inputs are visible.
 */
package com.as.client.asui.commonUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.SelectionBox;
import com.as.interfaces.SelectorCallback2;

public final class SelectorDialog4 extends JDialog {
	/**
	 * Receives onSubmit and onClose. It is package-visible because the submit, cancel and window
	 * listeners call it directly.
	 */
	SelectorCallback2 listener;
	/**
	 * Taken from AppContext at construction. The cancel listeners use its main frame as the parent
	 * of their confirmation prompt.
	 */
	AppContext frame;
	private SelectionBox accountSelector;
	private SelectionBox itemSelector;
	private SelectionBox typeSelector;
	private JButton cancelButton;
	/**
	 * Package-visible so the Ctrl+S handler can give it focus before calling onSubmit.
	 */
	JButton submitButton;
	private JCheckBox includeClosedCheckBox;
	/**
	 * Declared without a type argument. It holds the four String entries set in initComponents.
	 */
	private JComboBox itemComboBox;
	private JLabel fromDateLabel;
	private JLabel toDateLabel;
	private JLabel accountLabel;
	private JLabel itemLabel;
	private JLabel typeLabel;
	private JLabel itemComboLabel;
	private JPanel panel;
	private JLabel periodLabel;
	private DateControl fromDatePicker;
	private DateControl toDatePicker;

/** Creates new form  */
	public SelectorDialog4(SelectorCallback2 listener) {
		// The dialog is owned by the application's main frame, fetched from the AppContext
		// singleton before any field is assigned.
		super(AppContext.getInstance().getMainFrame());
		this.listener = listener;
		frame = AppContext.getInstance();
		initComponents();
	}

/** This method is called from within the constructor to
 * initialize the form.
 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		panel = new JPanel();
		periodLabel = new JLabel();
		fromDateLabel = new JLabel();
		toDateLabel = new JLabel();
		accountLabel = new JLabel();
		itemLabel = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		accountSelector = new SelectionBox();
		itemSelector = new SelectionBox();
		typeSelector = new SelectionBox();
		typeLabel = new JLabel();
		includeClosedCheckBox = new JCheckBox();
		toDatePicker = new DateControl();
		fromDatePicker = new DateControl();
		itemComboLabel = new JLabel();
		itemComboBox = new JComboBox<>();



		// The title-bar close does nothing on its own. The SelectorWindowCloseListener added next
		// disposes the dialog and calls onClose, so the callback hears of that close too, but
		// without the confirmation that Cancel asks for.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		addWindowListener(new SelectorWindowCloseListener(this));

		// Font style 1 is Font.BOLD, giving a bold 14-point Tahoma title in dark blue. Because the
		// border argument is null, the titled border uses its default line.
		panel.setBorder(BorderFactory.createTitledBorder(null, "Selector Dialog", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N

		// Placeholder caption; showFields overwrites it with its own text.
		periodLabel.setText("Select period for <>"); // NOI18N

		fromDateLabel.setText("From Date"); // NOI18N

		toDateLabel.setText("To Date"); // NOI18N

		accountLabel.setText("Account"); // NOI18N

		itemLabel.setText("Item"); // NOI18N

		submitButton.setText("Submit"); // NOI18N
		// Handles the mouse-click path. Ctrl+S reaches onSubmit through a separate key listener
		// registered at the end of this method.
		submitButton.addActionListener(new SelectorSubmitListener(this));

		cancelButton.setText("Cancel"); // NOI18N
		// Asks for confirmation, then closes through closeForm.
		cancelButton.addActionListener(new SelectorCancelListener(this));

		accountSelector.addSelectionListener(new AccountSelectorListener(this));

		itemSelector.addSelectionListener(new ItemSelectorListener(this));

		typeSelector.addSelectionListener(new TypeSelectorListener(this));

		typeLabel.setText("Type/Style"); // NOI18N

		includeClosedCheckBox.setText("Include Closed Invoices"); // NOI18N
		// The empty border and zero margin remove the checkbox's default padding, so its box lines
		// up with the left edge of the controls column.
		includeClosedCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		includeClosedCheckBox.setMargin(new Insets(0, 0, 0, 0));

		itemComboLabel.setText("Item"); // NOI18N

		// Fixed four-entry model. showFields hides this combo and its label, leaving the item
		// selection box as the item input.
		itemComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		itemComboBox.addActionListener(new ItemComboActionListener(this));

		// Horizontal plan: a leading column of six labels, an 18-pixel gap, then a column of
		// controls. The combo box and type selector are pinned to 161 pixels, and the two buttons
		// sit side by side, sharing a sub-column with the checkbox.
		GroupLayout panelLayout = new GroupLayout(panel);
		panel.setLayout(panelLayout);
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(periodLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(panelLayout.createSequentialGroup()
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(fromDateLabel)
												.addComponent(toDateLabel)
												.addComponent(itemLabel)
												.addComponent(accountLabel)
												.addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
												.addComponent(itemComboLabel))
												.addGap(18, 18, 18)
												.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addComponent(accountSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(itemSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(itemComboBox, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
														.addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
														.addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(toDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(panelLayout.createSequentialGroup()
																		.addComponent(submitButton)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(cancelButton))
																		.addComponent(includeClosedCheckBox)))))
																		.addContainerGap())
				);
		// linkSize gives the three selection boxes one common width, the largest of their
		// preferred widths, so their right edges line up.
		panelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {accountSelector, itemSelector, typeSelector});

		// Vertical order: period label, from date, to date, checkbox, account, item, item combo,
		// type, buttons. The top container gap can grow without limit, so any extra height lands
		// above the period label, and each label/control pair is centred on itself.
		panelLayout.setVerticalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(periodLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(fromDateLabel)
								.addComponent(fromDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
										.addComponent(toDateLabel)
										.addComponent(toDatePicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(includeClosedCheckBox)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(accountSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(accountLabel))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
														.addComponent(itemSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(itemLabel))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
																.addComponent(itemComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(itemComboLabel))
																.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
																		.addComponent(typeLabel)
																		.addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(submitButton)
																				.addComponent(cancelButton)))
				);

		// The content pane holds only the panel, at its preferred size in both directions.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);

		// pack sizes the dialog to that preferred layout. GroupLayout honours visibility by
		// default, so hidden components take no space.
		pack();
		this.setTitle("Selector Dialog : www.vendor.example");

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire wherever focus is inside this dialog, not only
        // when the Submit button has focus.
        KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
                ActionEvent.CTRL_MASK);
        SelectorSubmitKeyListener submitKeyListener = new SelectorSubmitKeyListener(this);
        submitButton.registerKeyboardAction(submitKeyListener,
                submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W runs SelectorCancelKeyListener, which repeats the Cancel prompt and close inline
        // rather than calling closeForm.
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W,
                ActionEvent.CTRL_MASK);
        SelectorCancelKeyListener cancelKeyListener = new SelectorCancelKeyListener(this);
        cancelButton.registerKeyboardAction(cancelKeyListener,
                cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);


        // Runs while the dialog is still being constructed. showFields later moves focus to the
        // from-date field.
        accountSelector.requestFocus();

	}

	
	/**
	 * The getters return the live components, not copies, so callers read selections and dates and
	 * change labels or visibility directly on them.
	 */
	public final SelectionBox getAccountSelector() {
		return accountSelector;
	}
	 public final SelectionBox getItemSelector() {
		return itemSelector;
	}
	public final SelectionBox getTypeSelector() {
		return typeSelector;
	}
	public final DateControl getFromDatePicker() {
		return fromDatePicker;
	}
	public final DateControl getToDatePicker() {
		return toDatePicker;
	}
	public final JLabel getFromDateLabel() {
		return fromDateLabel;
	}
	public final JLabel getToDateLabel() {
		return toDateLabel;
	}
	public final JLabel getAccountLabel() {
		return accountLabel;
	}
	public final JLabel getItemLabel() {
		return itemLabel;
	}
	public final JLabel getTypeLabel() {
		return typeLabel;
	}
	public final JLabel getItemComboLabel() {
		return itemComboLabel;
	}
	public final JLabel getPeriodLabel() {
		return periodLabel;
	}
	public final JCheckBox getIncludeClosedCheckBox() {
		return includeClosedCheckBox;
	}
	public final JComboBox getItemComboBox() {
		return itemComboBox;
	}
	public final JPanel getPanel() {
		return panel;
	}

	/**
	 * Disposes before notifying the callback. SelectorCancelKeyListener and
	 * SelectorWindowCloseListener repeat these two steps inline, so any change to the close
	 * sequence has to be made in all three places.
	 */
	public final void closeForm() {
		this.dispose();
		listener.onClose();
	}
	
	/**
	 * Hides the item combo and its label and shows every other input. Because GroupLayout skips
	 * invisible components by default, the hidden row takes no space once the layout is next
	 * validated.
	 */
	public final void showFields() {

		this.itemComboBox.setVisible(false);
		this.itemComboLabel.setVisible(false);

		this.includeClosedCheckBox.setVisible(true);
		this.periodLabel.setVisible(true);
		this.fromDateLabel.setVisible(true);
		this.toDateLabel.setVisible(true);
		this.accountLabel.setVisible(true);
		this.itemLabel.setVisible(true);
		this.typeLabel.setVisible(true);

		this.fromDatePicker.setVisible(true);
		this.toDatePicker.setVisible(true);

		this.accountSelector.setVisible(true);
		this.itemSelector.setVisible(true);
		this.typeSelector.setVisible(true);

		this.requestFocus();

		// Replaces the placeholder caption set in initComponents.
		this.periodLabel.setText("Select Period for <");

		// Leaves keyboard focus in the from-date control's dateField, so date entry starts there.
		this.fromDatePicker.dateField.requestFocus();
	}
}
