/*
 * Builds a non-resizable Swing dialog, owned by the application's main frame, that collects a
 * from/to date period, an option checkbox, two selection boxes and a hidden type box, and passes
 * button, key and selection events to a SelectorController. The constructor lays everything out
 * once with GroupLayout, and small listener classes in this package keep a reference back to the
 * dialog and reach its package-private controller field, confirmCancel or submit. The window close
 * button disposes the dialog and then calls onClose. Cancel and Ctrl+W ask for confirmation first.
 * display makes the main fields visible and editable, resets the period text and bounds the from
 * date to today, while the type row stays hidden.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DateControl;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SelectionBox;
import com.as.common.utils.DateHelper;
import com.as.interfaces.SelectorController;

public final class SelectorDialog extends JDialog {
	
	/**
	 * Package-private so the listener classes can call the controller directly; every callback
	 * dereferences it, so it must not be null.
	 */
	final SelectorController controller;
	/**
	 * Needed inside initComponents for the session start date and later in confirmCancel for the
	 * main frame.
	 */
	private AppContext context = null;
	
	public SelectorDialog(SelectorController selectorDialogController) {
		super(AppContext.getInstance().getMainFrame());
		controller = selectorDialogController;
		// Must be assigned before initComponents runs, because initComponents reads
		// context.getSession() at its end and would fail on a null context.
		context = AppContext.getInstance();
		this.initComponents();
	}
	
	/**
	 * Creates every widget, wires its listener, lays out two nested GroupLayouts, packs, registers
	 * keyboard shortcuts and sets the initial date, focus and visibility; every field declared at
	 * the bottom of the class is first assigned here.
	 */
	private void initComponents(){
		
		SelectorDialog dialog = this;
		
		contentPanel = new javax.swing.JPanel();
		periodLabel = new javax.swing.JLabel();
		fromDateLabel = new javax.swing.JLabel();
		toDateLabel = new javax.swing.JLabel();
		accountLabel = new javax.swing.JLabel();
		itemLabel = new javax.swing.JLabel();
		submitButton = new javax.swing.JButton();
		cancelButton = new javax.swing.JButton();
		optionCheckBox = new javax.swing.JCheckBox();
		// The SelectionBox fields named fromDateField and toDateField sit beside the Account and
		// Item labels in the layout; the DateControl inputs are the ones placed beside the From
		// Date and To Date labels.
		fromDateField = new com.as.client.asui.common.SelectionBox();
		toDateField = new com.as.client.asui.common.SelectionBox();
		dialog.fromDateInput = new DateControl();
		dialog.toDateInput = new DateControl();
		typeLabel = new javax.swing.JLabel();
		typeField = new com.as.client.asui.common.SelectionBox();
		
		// With the default close action turned off, the close button is handled only by
		// DialogCloseAdapter, which closes without asking; Cancel and Ctrl+W go through
		// confirmCancel instead.
		dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.setResizable(false);
		dialog.addWindowListener(new DialogCloseAdapter(dialog));
		
		dialog.contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Selector Dialog", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
		
		dialog.periodLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
		dialog.periodLabel.setText("Select period for <>");
		
		dialog.fromDateLabel.setText("From Date");
		
		dialog.toDateLabel.setText("To Date");
		
		dialog.accountLabel.setText("Account");
		
		dialog.itemLabel.setText("Item");
		
		dialog.submitButton.setText("Submit");
		dialog.submitButton.addActionListener(new SubmitListener3(dialog));
		
		dialog.cancelButton.setText("Cancel");
		dialog.cancelButton.addActionListener(new CancelListener3(dialog));
		
		dialog.optionCheckBox.setText("jCheckBox1");
		// A zero border and margin keep the checkbox's left edge flush with the fields stacked
		// above it in the same column.
		dialog.optionCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		dialog.optionCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
		
		dialog.fromDateField.addSelectionListener(new FirstChoiceListener(dialog));
		
		dialog.toDateField.addSelectionListener(new SecondChoiceListener(dialog));
		
		dialog.toDateInput.addFocusListener(new ToDateFocusAdapter(dialog));
		
		dialog.typeLabel.setText("Type");
			
		dialog.typeField.addSelectionListener(new DelegatingActionListener(dialog));
		
		javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(dialog.contentPanel);
		dialog.contentPanel.setLayout(contentPanelLayout);
		// Two columns: labels on the left, with Account and Type fixed at 62 px and To Date at 51
		// px, then inputs that stretch to fill the width. Under the checkbox the buttons start
		// after a 24 px gap with 18 px between them, and a 0 to 15 px flexible gap plus a fixed 19
		// px gap close the row.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(dialog.periodLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(dialog.itemLabel)
												.addComponent(dialog.accountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(dialog.fromDateLabel)
												.addComponent(dialog.toDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 51, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(dialog.typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(dialog.toDateInput, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(dialog.fromDateInput, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(dialog.typeField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(dialog.fromDateField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(dialog.toDateField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addGroup(contentPanelLayout.createSequentialGroup()
														.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																.addComponent(dialog.optionCheckBox)
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGap(24, 24, 24)
																		.addComponent(dialog.submitButton)
																		.addGap(18, 18, 18)
																		.addComponent(dialog.cancelButton)))
														.addGap(0, 15, Short.MAX_VALUE)))
										.addGap(19, 19, 19)))
						.addContainerGap())
				);
		
		// Gives both buttons the width of the wider one, so Submit and Cancel match.
		contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {dialog.cancelButton, dialog.submitButton});
		
		// Rows from top to bottom: period label, from date, to date, checkbox, type, an expandable
		// gap that takes any extra height, account, item, then the buttons; each label and field
		// pair is centred on its row.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addComponent(dialog.periodLabel)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(dialog.fromDateLabel)
								.addComponent(dialog.fromDateInput,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(dialog.toDateLabel)
								.addComponent(dialog.toDateInput,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(dialog.optionCheckBox)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(dialog.typeLabel)
								.addComponent(dialog.typeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
								.addComponent(dialog.accountLabel)
								.addComponent(dialog.fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
										.addComponent(dialog.itemLabel)
										.addComponent(dialog.toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(dialog.cancelButton)
												.addComponent(dialog.submitButton))
												.addContainerGap())
				);
		
		contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {dialog.cancelButton, dialog.submitButton});
		
		// The content pane holds only contentPanel, which stretches horizontally but stays at its
		// preferred height.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(dialog.getContentPane());
		dialog.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(dialog.contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(dialog.contentPanel,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
		
		// The size is packed while the type row is still visible; that row is hidden at the end of
		// this method without another pack.
		dialog.pack();
		
		setTitle("Selector Dialog : www.sample-vendor.example");
		
		
		// Ctrl+S submits, Ctrl+W asks to close the dialog
		javax.swing.KeyStroke key2 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
				java.awt.event.InputEvent.CTRL_MASK);
		// Ctrl+S copies a click on Submit: focus moves to the button, then submit() forwards to
		// controller.onSubmit.
		ActionListener s = (java.awt.event.ActionEvent e) -> {
			dialog.submitButton.requestFocus();
			submit ();
		};
		// WHEN_IN_FOCUSED_WINDOW makes the shortcut fire whichever component in this dialog has
		// focus.
		dialog.submitButton.registerKeyboardAction(s, key2, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		javax.swing.KeyStroke key3 = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W,
				java.awt.event.InputEvent.CTRL_MASK);
		// Ctrl+W takes the same confirmation path as the Cancel button.
		ActionListener s1 = (java.awt.event.ActionEvent e) -> confirmCancel();
		dialog.cancelButton.registerKeyboardAction(s1, key3, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
		
		// The from date starts at the session's start date, so AppContext must already have a
		// session when the dialog is built.
		fromDateInput.setDate(context.getSession().getStartDate());
		fromDateField.requestFocus();
		// The type row starts hidden, and nothing in this class shows it again; other code can
		// reach it only through getTypeLabel and getTypeField.
		typeLabel.setVisible (false);
		typeField.setVisible (false);
		
	}
	
	/**
	 * These accessors let controller code read and fill the widgets, which are otherwise private.
	 */
	public final JPanel getContentPanel() {
		return contentPanel;
	}
	
	public final DateControl getFromDateInput() {
		return fromDateInput;
	}
	
	public final DateControl getToDateInput() {
		return toDateInput;
	}
	
	public final SelectionBox getFromDateField() {
		return fromDateField;
	}
	
	public final SelectionBox getToDateField() {
		return toDateField;
	}
	
	public final SelectionBox getTypeField() {
		return typeField;
	}
	
	public final JCheckBox getOptionCheckBox() {
		return optionCheckBox;
	}
	
	public final JLabel getPeriodLabel() {
		return periodLabel;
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

	/**
	 * Closes without confirmation and notifies the controller before disposing, the reverse of the
	 * order used by confirmCancel and the close adapter.
	 */
	public final void dismiss () {
		controller.onClose();
		dispose();
	}
	
	/**
	 * Replaces the fixed "Selector Dialog" border set in initComponents with one built by
	 * AppContext from the given text.
	 */
	public final void setTitledBorder (String s) {
		contentPanel.setBorder( AppContext.getInstance().createTitledBorder(s));
	}
	
	
	/**
	 * Makes every widget except the type row visible and the date inputs editable, then resets the
	 * period text and the from-date bound; it does not show the dialog window itself, so the
	 * caller still has to make it visible.
	 */
	public final void display () {
		
		requestFocus();
		optionCheckBox.setVisible(true);
		fromDateField.setVisible(true);
		toDateField.setVisible(true);
		fromDateInput.setVisible(true);
		toDateInput.setVisible(true);
		accountLabel.setVisible(true);
		itemLabel.setVisible(true);
		fromDateLabel.setVisible(true);
		toDateLabel.setVisible(true);
		periodLabel.setVisible(true);
		fromDateInput.setEditable(true);
		toDateInput.setEditable(true);
		periodLabel.setText("Select Period for <");
		DateHelper.getInstance();
		// The from-date input gets today's date, normalized by DateHelper, as its bound.
		fromDateInput.setDateBounded(DateHelper.normalize(new Date()));
		
	}
	
	/**
	 * Only a confirmation result of 0 closes the dialog: it is disposed first and onClose is
	 * called afterwards, and any other result leaves the dialog open and unchanged.
	 */
	final void confirmCancel () {
		int result;
		if ((result = MessageDialogs.askConfirmation (context.getMainFrame(), "Do you want to Close this form. ", "Cancel")) == 0) {
			dispose();
			controller.onClose();
		}
	}
	
	/**
	 * Only notifies the controller; the dialog stays open unless the controller closes it, for
	 * example through dismiss.
	 */
	final void submit () {
		controller.onSubmit();
	}
	
	/**
	 * All of these are assigned in initComponents, and the getters above return them.
	 */
	private JButton cancelButton;
	private JButton submitButton;
	private JCheckBox optionCheckBox;
	private JLabel fromDateLabel;
	private JLabel toDateLabel;
	private JLabel accountLabel;
	private JLabel itemLabel;
	private JLabel typeLabel;
	private JPanel contentPanel;
	private JLabel periodLabel;
	private DateControl fromDateInput;
	private DateControl toDateInput;
	private SelectionBox fromDateField;
	private SelectionBox toDateField;
	private SelectionBox typeField;
}
