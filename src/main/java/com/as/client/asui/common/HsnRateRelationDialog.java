/*
 * Swing dialog for entering a list of relations from an HSN code to a tax rate, each with a
 * condition, a value and an accessible flag, and sending them through the app context as one batch
 * request. The constructor builds and shows the form and hands the shared rows vector to an
 * EntryTable, which reads every cell back through the ReportInfo methods here. Separate listener
 * classes work on the package-private fields: add validates input and appends to rows, delete
 * removes the selected entry, submit or Ctrl+S sends the batch, and cancel or Ctrl+W closes after
 * a confirmation. A static instance, cleared whenever the window closes, lets getInstance hand
 * back the dialog already open.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.TaxRate;
import com.as.common.messages.HsnTaxRelation;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.cellRenderer.AmountCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

@SuppressWarnings("serial")
public class HsnRateRelationDialog extends JDialog implements ReportInfo {

	/**
	 * Shared application context that supplies the main frame, the number parser, the tax rate
	 * lookup maps and the request sender used on submit.
	 */
	AppContext app = null;
	private JButton addButton;
	private JButton cancelButton;
	private JButton deleteButton;
	private JButton submitButton;
	/**
	 * These controls are package-private because the listener classes read and reset them
	 * directly.
	 */
	JCheckBox accessibleCheckBox;
	SelectionBox conditionField;
	private JLabel conditionLabel;
	private JLabel hsnCodeLabel;
	SelectionBox hsnCodeField;
	private javax.swing.JPanel panel;
	EntryTable table;
	SelectionBox taxField;
	private JLabel taxLabel;
	JTextField valueField;
	private JLabel valueLabel;
	
	/**
	 * The dialog handed out by getInstance; the cancel listeners and the window listener set it
	 * back to null, so a closed dialog is not returned again.
	 */
	static HsnRateRelationDialog instance = null;
	/**
	 * Pending HsnTaxRelation items in table order. The table, the add and delete listeners and the
	 * submit batch all use this same Vector, so a row index in the table is an index here.
	 */
	Vector rows = null;
	
	/**
	 * Parses the value field's text into the amount that is checked and stored on each item.
	 */
	NumberUtil amountParser = null;

	/**
	 * Builds every control, attaches the listeners, lays out the panel, loads the choice lists and
	 * then shows the dialog, so callers get a visible window straight from the constructor.
	 */
	public HsnRateRelationDialog() {
		super(AppContext.getInstance().getMainFrame());
		app = AppContext.getInstance();
		panel = new javax.swing.JPanel();
		hsnCodeLabel = new JLabel();
		hsnCodeField = new SelectionBox();
		taxLabel = new JLabel();
		taxField = new SelectionBox();
		conditionLabel = new JLabel();
		valueLabel = new JLabel();
		valueField = new JTextField();
		accessibleCheckBox = new JCheckBox();
		addButton = new JButton();
		table = new EntryTable();
		submitButton = new JButton();
		cancelButton = new JButton();
		conditionField = new SelectionBox();
		deleteButton = new JButton();

		// Closing from the window frame disposes the dialog rather than hiding it, which fires
		// windowClosed and clears instance.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// The border title and label texts come from the class's NbBundle resource bundle, so
		// wording changes go there.
		panel.setBorder(BorderFactory.createTitledBorder(null,NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));

		hsnCodeLabel.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.jLabel1.text")); // NOI18N

		hsnCodeField.addSelectionListener(new HsnCodeActionListener(this));

		taxLabel.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.jLabel2.text")); // NOI18N

		taxField.addSelectionListener(new TaxActionListener(this));

		conditionLabel.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.jLabel3.text")); // NOI18N

		valueLabel.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.jLabel4.text")); // NOI18N

		valueField.setText(NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.txtValue.text")); // NOI18N

		accessibleCheckBox.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.chkAccessable.text")); // NOI18N

		addButton.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.btnAdd.text")); // NOI18N
		addButton.addActionListener(new AddRowListener(this));

		submitButton.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.btnSubmit.text")); // NOI18N
		submitButton.addActionListener(new SubmitListener6(this));

		cancelButton.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.btnCancel.text")); // NOI18N
		cancelButton.addActionListener(new CancelListener5(this));

		conditionField.addSelectionListener(new ConditionActionListener(this));

		deleteButton.setText(org.openide.util.NbBundle.getMessage(HsnRateRelationDialog.class, "HSNRateRelationDialog.btnDelete.text")); // NOI18N
		deleteButton.addActionListener(new DeleteRowListener2(this));

		// Horizontally the panel stacks the HSN and tax row; the condition, value, accessible, add
		// and delete row; the full-width table; and a right-aligned submit and cancel pair. The
		// tax box and the table take any extra width.
		GroupLayout jPanel1Layout = new GroupLayout(panel);
		panel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addComponent(conditionLabel)
										.addGap(18, 18, 18)
										.addComponent(conditionField, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(valueLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(valueField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(accessibleCheckBox)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(addButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(deleteButton)
										.addGap(0, 0, Short.MAX_VALUE))
										.addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(jPanel1Layout.createSequentialGroup()
												.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(jPanel1Layout.createSequentialGroup()
																.addComponent(hsnCodeLabel)
																.addGap(18, 18, 18)
																.addComponent(hsnCodeField, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
																.addGap(18, 18, 18)
																.addComponent(taxLabel)
																.addGap(21, 21, 21)
																.addComponent(taxField, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE))
																.addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
																		.addGap(0, 0, Short.MAX_VALUE)
																		.addComponent(submitButton)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(cancelButton)))
																		.addContainerGap())))
				);
		// Vertically the HSN and tax controls come first, then an 18-pixel gap and the condition
		// row aligned on baseline, then the table at a fixed preferred height of 139, and finally
		// the submit and cancel buttons.
		jPanel1Layout.setVerticalGroup(
				jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(taxLabel)
								.addComponent(taxField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(jPanel1Layout.createSequentialGroup()
										.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(hsnCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(hsnCodeLabel))
												.addGap(18, 18, 18)
												.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
														.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
																.addComponent(conditionLabel)
																.addComponent(valueLabel)
																.addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(addButton)
																.addComponent(accessibleCheckBox)
																.addComponent(deleteButton)
																)
																.addComponent(conditionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
																.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(table, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
																.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
																		.addComponent(submitButton)
																		.addComponent(cancelButton))
																		.addContainerGap())
				);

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
		// pack fixes the size before it is read further down to center the window.
		pack();
		amountParser = app.getNumberUtil();
		// The table gets this dialog as its ReportInfo, so its column names, classes and cell
		// values all come from the methods below.
		table.setReportInfo(this);
		// A new dialog starts with rows null, so a fresh Vector is made and passed to the table;
		// later changes to it appear after reloadTable.
		if (rows != null) {
			rows.clear();
		} else {
			rows = new Vector();
		}
		table.setRows(rows);
		// HSN choices come from AppState, and AddRowListener looks the entered code up again with
		// getHsnByCode.
		hsnCodeField.setItems(AppState.getInstance().getHsnCodes(false));
		
		// Tax choices come from GstHelper. AddRowListener resolves the entered text through
		// app.getTaxRatesByName, so the names must match that map's keys.
		this.taxField.setItems(GstHelper.getInstance().getRateItemValues());
		ArrayList al;
		AccountService.getInstance();
		// AddRowListener compares the entered text against these exact labels to pick condition
		// ids, so renaming a label here needs the same change there.
		al = new ArrayList();
		al.add("Less Then");
		al.add("Greater Then");
		al.add("Equals To");
		al.add("Applicable To all");
		conditionField.setItems(al);
		
		this.setResizable(false);
		this.setTitle("HSN Rate Relation www.ledgerbook.example");
		this.setVisible(true);
		// The window is centered from its packed size through WindowPlacement.
		this.setLocation(WindowPlacement.getCenteredLocation(this.getSize()));
		// Ctrl+S and Ctrl+W are bound WHEN_IN_FOCUSED_WINDOW so they fire from any focused control
		// in the dialog; their listeners repeat the submit and cancel button logic.
		KeyStroke keyStrokeSave = KeyStroke.getKeyStroke(KeyEvent.VK_S,
				ActionEvent.CTRL_MASK);
		ActionListener saveKeyListener = new SubmitKeyListener4(this);
		this.submitButton.registerKeyboardAction(saveKeyListener, keyStrokeSave,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		keyStrokeSave = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
		saveKeyListener = new CancelKeyListener5(this);
		this.cancelButton.registerKeyboardAction(saveKeyListener, keyStrokeSave,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		this.addWindowListener(new HsnRateDialogWindowListener(this));

	}

	/**
	 * Creates the dialog lazily; while one is open (instance not null) the same object is returned
	 * without being rebuilt or shown again.
	 */
	public static HsnRateRelationDialog getInstance() {
		if (instance == null) {
			instance = new HsnRateRelationDialog();
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#showTotalForColumn(int)
	 */
	@Override
	public boolean showTotalForColumn(int column) {
		// Only column 0, the serial number column, is marked for a total.
		if (column == 0) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getcolumnClass(int)
	 */
	@Override
	public Class getcolumnClass(int column) {
		// The index order matches getColumnNames; a column outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		Class columnDisplayClass[] = { AmountCellRenderer.class, String.class,
				String.class, String.class, BigDecimal.class, Boolean.class };
		return columnDisplayClass[column];
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getColumnNames()
	 */
	@Override
	public String[] getColumnNames() {
		String[] columnNames = { "Sr No.", "HSN Code", "Tax", "Condition",
				"Value", "Accessable" };
		return columnNames;
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int row, int column) {
		if (row < 0 && row < rows.size()) {
			return "";
		}
		// row must be an index into rows; elementAt throws ArrayIndexOutOfBoundsException past the
		// end.
		HsnTaxRelation item = (HsnTaxRelation) rows.elementAt(row);
		switch (column) {
		case 0:
			// Serial numbers are 1-based positions, so row 0 shows 1 and deleting a row renumbers
			// the rows below it.
			return row + 1;

		case 1:
			// Stored ids are turned back into text: the HSN id becomes its code through AppState,
			// and the tax id becomes its name through the app's id map.
			return AppState.getInstance().getHsnById(Long.valueOf(item.getHsnId())).getCode();
		case 2:
			return ((TaxRate) app.getTaxRatesById().get(item.getTaxId())).getName();
		case 3:
			AccountService.getInstance();
			// AccountService turns the condition id set by AddRowListener (1 to 4) into its label.
			return AccountService.getConditionName(item.getCondition());
		case 4:
			BigDecimal amount = item.getValue();
			// AdcNumberFormatter formats the stored BigDecimal for display.
			return AdcNumberFormatter.getDefault().setAmount(amount);

		case 5:
			return item.isAccessible();
		default:
			return "";
		}

	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int row, int column) {
		// Cells are read-only; rows change only through the add and delete buttons.
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getVisibleColumnCount()
	 */
	@Override
	public int getVisibleColumnCount() {
		// Matches the six names and six classes above.
		return 6;
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getParentName()
	 */
	@Override
	public String getParentName() {

		// Returns the fully qualified class name, com.as.client.asui.common.HsnRateRelationDialog.
		return this.getClass().getName();
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#tableMouseClickedAction(java.awt.event.MouseEvent)
	 */
	@Override
	public void tableMouseClickedAction(MouseEvent arg0) {

	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#setTableAttributes()
	 */
	@Override
	public void setTableAttributes() {
		// Column 0, the serial number column, gets width arguments of 40 and 40.
		table.setColumnWidth(0, 40, 40);
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#refreshTable()
	 */
	@Override
	public void refreshTable() {
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getReportTitle()
	 */
	@Override
	public String getReportTitle() {
		return "";
	}

	/* (non-Javadoc)
	 * @see com.as.interfaces.UiFiles.ReportInfo#getAddBtnAction()
	 */
	@Override
	public void getAddBtnAction() {
	}
}
