/*
 * Collects Cross Tab settings for a JTable and turns its rows into CrossTabEntry objects for a
 * CrossTabChart. The constructor restores the settings last saved under crosstab plus the report's
 * parent name. showForType fills the date combos and the value list from the table's column
 * classes before showing the dialog. Key fields take column headers separated by semicolons; the
 * field actions and the build button resolve them to column indexes in key1Columns and key2Columns
 * and enable a date-format combo for date columns. The build button then groups rows by their two
 * key strings, builds the chart and saves the settings back.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.openide.util.NbBundle;

import com.as.client.charts.messages.CrossTabEntry;
import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.DelimitedColumnField;
import com.as.interfaces.UiFiles.ReportInfo;

/**
 * Dialog that collects user input for building a Cross Tab report.
 */
public class CrossTabDialog extends javax.swing.JDialog
{
	/**
	 * Column model of the table; its header values are matched against the names typed into the
	 * key fields and chosen in the value box.
	 */
	TableColumnModel	columnModel			= null;
	/**
	 * Number of rows read when building, taken from the size of the Vector given to the
	 * constructor rather than from the table.
	 */
	int					rowCount			= -1;
	/**
	 * Model index of the value column, -1 until showForType or a value selection finds a matching
	 * header.
	 */
	int					valueColumnIndex	= -1;
	/**
	 * Model indexes of the columns named in the key fields, kept in column-model order, not in the
	 * order typed: text B;A with A at column 0 and B at column 2 gives [0, 2].
	 */
	ArrayList<Integer>	key1Columns;
	ArrayList<Integer>	key2Columns;
	/**
	 * Date format codes last picked in the key combos through CrossTabUtil.selectedFormat; -1
	 * until a combo fires an action.
	 */
	int					key1DateFormat		= -1;
	int					key2DateFormat		= -1;

	JTable			table				= null;
	private String	reportTitle;
	String			crossTabType;
	String			parentName;
	/**
	 * Passed on to CrossTabChart.build when the chart is created.
	 */
	final boolean	readOnly;
	/**
	 * Combo items restored from preferences; they are applied in showForType only after the combos
	 * receive their date-format models.
	 */
	private String	key1Selection;
	private String	key2Selection;
	/**
	 * Set once any row's value is a date and handed to chart.setDateValues; it stays true for
	 * later builds from the same dialog.
	 */
	boolean			hasDateKeys			= false;
	
	
	/**
	 * Stores the table and report details, builds the components and restores the settings last
	 * saved for the report's parent name; the dialog is shown only by showForType.
	 */
	public CrossTabDialog(Vector columns, JTable table, ReportInfo reportInfo, boolean readOnly)
	{
		
		super(AppContext.getInstance().getMainFrame());
		// columnModel and table are set before initComponents, which builds the key fields from
		// getKeyColumnNames and so reads both.
		columnModel = table.getColumnModel();
		rowCount = columns.size();
		this.table = table;
		this.reportTitle = reportInfo.getReportTitle();
		this.parentName = reportInfo.getParentName();
		this.readOnly = readOnly;

		this.key1Columns = new ArrayList();
		this.key2Columns = new ArrayList();

		// initComponents must run before the casts below, since it creates key1Field and key2Field
		// as DelimitedColumnField instances.
		initComponents();
		((DelimitedColumnField) key1Field).setDelimiter(";");
		((DelimitedColumnField) key1Field).setFieldName("Key1");
		((DelimitedColumnField) key2Field).setDelimiter(";");
		((DelimitedColumnField) key2Field).setFieldName("Key2");

		this.buildButton.setEnabled(true);
		// Restore the settings saved for this report
		Vector response = null;
		// Saved settings are a Vector whose element 0 is a Hashtable of strings keyed txtKey1,
		// txtKey2, CombValue, comboKey1, comboKey2, txtSpinner and chklegends, the layout
		// buildButtonActionPerformed writes.
		if ((response = PreferenceStore.getInstance().load("crosstab" + parentName)) != null)
		{
			Hashtable hashtable = null;
			if ((hashtable = (Hashtable) response.elementAt(0)) != null)
			{
				key1Field.setText((String) hashtable.get("txtKey1"));
				key2Field.setText((String) hashtable.get("txtKey2"));
				valueField.setSelectedValue((String) hashtable.get("CombValue"));
				this.key1Selection = (String) hashtable.get("comboKey1");
				this.key2Selection = (String) hashtable.get("comboKey2");
				if (hashtable.get("txtSpinner") != null)
				{
					// The offset is stored as text, for example "2", and parsed back into an
					// Integer for the spinner.
					this.offsetSpinner.setValue(Integer.valueOf((String)hashtable.get("txtSpinner")));
				}
				// Legends are on only when the stored text is exactly true; a missing entry turns
				// them off.
				if (hashtable.get("chklegends") != null && ((String) hashtable.get("chklegends")).equals("true"))
				{
					legendsCheckBox.setSelected(true);
				}
				else
					legendsCheckBox.setSelected(false);
			}
		}
		else
			valueField.setSelectedValue("");

	}
	
	/**
	 * Completes setup for the given type and shows the dialog; only the type CrossTab fills the
	 * combos and the value list, and buildButtonActionPerformed builds a chart only for that type.
	 */
	public final void showForType(String type)
	{
		this.crossTabType = type;
		chartTitleField.setText(reportTitle);

		// Define the column names for Keys
		Vector keyColumnNames = getKeyColumnNames(true);
		if (crossTabType.equals("CrossTab"))
		{
			// The restored item is selected after the model is set, so it is matched against the
			// date-format items.
			key1Combo.setModel(CrossTabUtil.getInstance().dateFormatModel());
			if(this.key1Selection != null)
				key1Combo.setSelectedItem(key1Selection);
			key2Combo.setModel(CrossTabUtil.getInstance().dateFormatModel());
			if(this.key2Selection != null)
				key2Combo.setSelectedItem(key2Selection);
			// Define the Value Columns
			valueField.setItems(getValueColumnNames());
			setTitle("Build Cross Tab: www.bookkeeper.example");
		}
		
		if (keyColumnNames.size() > 0)
		{
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				if (columnModel.getColumn(col).getHeaderValue().toString().equals(keyColumnNames.get(0)))
				{
				}
			}
		}
		
		// getValueColumnNames always ends with Count, so this branch always runs; its first entry,
		// a numeric or date column if one exists and otherwise Count, becomes the selection,
		// replacing the value restored in the constructor.
		if (getValueColumnNames().size() > 0)
		{
			valueField.setSelectedValue((String) getValueColumnNames().get(0));
			// Finds that entry's model index; when the entry is Count and no column has that
			// header, valueColumnIndex keeps its earlier value.
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				if (columnModel.getColumn(col).getHeaderValue().toString().equals(getValueColumnNames().get(0)))
				{
					valueColumnIndex = col;
				}
			}
		}
		// pack sizes the dialog before its size is used to center it on screen.
		pack();
		setResizable(false);
		setLocation(WindowPlacement.centeredLocation(getSize()));
		setVisible(true);
	}
	
	/**
	 * Lists headers of columns whose class is String, java.util.Date, java.sql.Date, Boolean or
	 * Long; these are the names offered for both key fields.
	 */
	private Vector<Object> getKeyColumnNames(boolean dateColumnsOnly)
	{
		Vector v = new Vector();
		for (int col = 0; col < columnModel.getColumnCount(); col++)
		{
			String colName = columnModel.getColumn(col).getHeaderValue().toString();
			if (table.getColumnClass(col) == String.class || table.getColumnClass(col) == java.util.Date.class
				|| table.getColumnClass(col) == java.sql.Date.class
				|| table.getColumnClass(col) == Boolean.class
				|| table.getColumnClass(col) == Long.class)
			{
				// A header of * is never offered as a key.
				if (colName != null && !colName.equalsIgnoreCase("*"))
				{
					v.add(colName);
				}
			}
		}
		return v;
	}
	
	/**
	 * Lists headers of BigDecimal, Long and java.sql.Date columns, plus java.util.Date columns
	 * unless the settings hide date values, then appends Count. Example: columns Amount
	 * (BigDecimal) and Region (String) give [Amount, Count].
	 */
	private ArrayList<String> getValueColumnNames()
	{
		ArrayList<String> al = new ArrayList<String>();
		for (int col = 0; col < columnModel.getColumnCount(); col++)
		{
			if (table.getColumnClass(col) == BigDecimal.class || table.getColumnClass(col) == Long.class
					|| table.getColumnClass(col) == java.sql.Date.class)
				al.add((String) columnModel.getColumn(col).getHeaderValue().toString());
			else if (table.getColumnClass(col) == java.util.Date.class && !AppContext.getInstance().getSettings().isDateValueHidden())
				al.add((String) columnModel.getColumn(col).getHeaderValue().toString());
		}
		al.add("Count");
		return al;
	}
	
	/**
	 * Formats date values with CrossTabUtil using the given format code; any other value, null
	 * included, is returned as is.
	 */
	private static Object formatValue(Object val, int format)
	{
		if (val instanceof java.util.Date)
		{
			return CrossTabUtil.getInstance().formatDate(format, (java.util.Date) val);
		}
		else if (val instanceof java.sql.Date)
		{
			return CrossTabUtil.getInstance().formatSqlDate(format, (java.sql.Date) val);
		}
		else
		{
			return val;
		}
	}
	
	/**
	 * Enables the combo and returns true when the column holds java.util.Date or java.sql.Date;
	 * otherwise selects its first item and disables it. With several key columns the last match in
	 * column-model order decides: a Date at column 1 and a String at column 3 leave the combo
	 * disabled.
	 */
	private boolean configureDateCombo(int colIndex, JComboBox comboBox)
	{
		Class columnClass;
		columnClass = table.getColumnClass(colIndex);
		if (columnClass == java.util.Date.class || columnClass == java.sql.Date.class)
		{
			comboBox.setEnabled(true);
			return true;
		}
		else
		{
			comboBox.setSelectedIndex(0);
			comboBox.setEnabled(false);
			return false;
		}
	}

	/**
	 * Points valueColumnIndex at the column whose header equals the new selection; a null or empty
	 * selection, or one such as Count that matches no header, leaves the index as it was.
	 */
	void valueFieldActionPerformed(java.awt.event.ActionEvent evt)
	{
		if (valueField.getSelectedValue() != null && !valueField.getSelectedValue().isEmpty())
		{
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				if (columnModel.getColumn(col).getHeaderValue().toString().equals(valueField.getSelectedValue()))
				{
					valueColumnIndex = col;
				}
			}
		}
	}

	/**
	 * Resolves the key columns afresh, validates the inputs, groups rows into CrossTabEntry
	 * objects, builds the chart and disposes the dialog, then stores the settings. A failed check
	 * shows a message, focuses the field concerned and returns without building.
	 */
	void buildButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		AppContext appContext = AppContext.getInstance();
		// Clearing first makes the lists reflect only the current text, dropping columns added by
		// earlier key field actions.
		key1Columns.clear();
		key2Columns.clear();
		if (key1Field.getText() != null && !key1Field.getText().isEmpty())
		{
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				// Every header is compared with every trimmed name, so "A; B" matches headers A
				// and B, and a column named twice is added once.
				String[] names = key1Field.getText().split(";");
				for (int n = 0; n < names.length; n++)
				{
					if (columnModel.getColumn(col).getHeaderValue().toString().equals(names[n].trim()))
					{
						// Columns are cleared at the start of each click, so only columns named
						// in the text count.
						if (!key1Columns.contains(col))
						{
							key1Columns.add(Integer.valueOf(col));
						}
						configureDateCombo(col, key1Combo);
					}
				}
			}
		}
		if (key2Field.getText() != null && !key2Field.getText().isEmpty())
		{
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				String[] names = key2Field.getText().split(";");
				for (int n = 0; n < names.length; n++)
				{
					if (columnModel.getColumn(col).getHeaderValue().toString().equals(names[n].trim()))
					{
						if (!key2Columns.contains(col))
						{
							key2Columns.add(Integer.valueOf(col));
						}
						configureDateCombo(col, key2Combo);
					}
				}
			}
		}
		try
		{
			// Key 1, then the value, then key 2 are checked in that order, so only the first
			// missing input is reported.
			if (key1Field.getText().isEmpty() || key1Columns.size() == 0)
			{
				Messages.showMessage(this, "Please select " + key1Label.getText());
				key1Field.requestFocus();
				return;
			}
			// && binds tighter than ||, so the message shows when a value other than Count has no
			// column index, or when the selection is empty.
			if (!valueField.getSelectedValue().equals("Count") && valueColumnIndex == -1 || valueField.getSelectedValue().isEmpty())
			{
				Messages.showMessage(this, "Please select value");
				valueField.requestFocus();
				return;
			}
			if (key2Field.getText().isEmpty() || key2Columns.size() == 0)
			{
				Messages.showMessage(this, "Please select " + key2Label.getText());
				key2Field.requestFocus();
				return;
			}
			// List equality depends on order, but both lists are in column-model order, so naming
			// the same columns in any order is rejected; overlapping but different sets pass.
			if (key1Columns.equals(key2Columns))
			{
				Messages.showMessage(this, key1Label.getText() + " and " + key2Label.getText() + " Fields can not equal");
				return;
			}
			try
			{
				// Disabled while building; it is enabled again when no entries result, and
				// otherwise the dialog is disposed.
				buildButton.setEnabled(false);
				Vector<CrossTabEntry> entries = new Vector<>();
				if (crossTabType.equals("CrossTab"))
				{
					for (int row = 0; row < rowCount; row++)
					{
						// Each key joins the row's key column values with <br>, wrapping odd
						// positions in <b>: cells East, Q1, Retail give
						// East<br><b>Q1</b><br>Retail.
						StringBuilder key1 = new StringBuilder();
						StringBuilder key2 = new StringBuilder();
						for (int k = 0; k < key1Columns.size(); k++)
						{
							// A null cell is appended as the text null, so it does not make the
							// key blank.
							Object o = formatValue(table.getValueAt(row, key1Columns.get(k).intValue()), key1DateFormat);
							// Every second key part is shown in bold
							if (k % 2 != 0)
							{
								key1.append("<b>");
								key1.append(o);
								key1.append("</b>");
							}
							else
							{
								key1.append(o);
							}
							key1.append(k == key1Columns.size() - 1 ? "" : "<br>");
						}
						for (int k = 0; k < key2Columns.size(); k++)
						{
							Object o = formatValue(table.getValueAt(row, key2Columns.get(k).intValue()), key2DateFormat);
							if (k % 2 != 0)
							{
								key2.append("<b>");
								key2.append(o);
								key2.append("</b>");
							}
							else
							{
								key2.append(o);
							}
							key2.append(k == key2Columns.size() - 1 ? "" : "<br>");
						}
						// In Count mode each row contributes one; otherwise the cell in the value
						// column is read.
						Object valueAt;
						if (!valueField.getSelectedValue().equals("Count"))
						{
							valueAt = table.getValueAt(row, valueColumnIndex);
						}
						else
						{
							valueAt = BigDecimal.ONE;
						}
						// Rows are skipped when the value is null or either key is blank after
						// trimming.
						if (valueAt != null && !key1.toString().trim().isEmpty()
								&& !key2.toString().trim().isEmpty())
						{
							// Count mode sums ones per key pair: rows keyed (East, Jan), (East,
							// Jan), (West, Jan) give East/Jan = 2 and West/Jan = 1. Matching
							// entries are found by a linear search over those built so far.
							if (valueField.getSelectedValue().equals("Count"))
							{
								boolean found = false;
								for (CrossTabEntry entry : entries)
								{
									if (entry.getKey1().equals(key1.toString()) && entry.getKey2().equals(key2.toString()))
									{
										entry.setValue(entry.getValue().add(BigDecimal.ONE));
										found = true;
										break;
									}
								}
								if (!found)
								{
									CrossTabEntry entry = new CrossTabEntry();
									entry.setKey1(key1.toString());
									entry.setKey2(key2.toString());
									entry.setValue(BigDecimal.ONE);
									entries.add(entry);
								}
								continue;
							}
							// Date values are not summed: a java.util.Date is converted to
							// java.sql.Date through its millisecond time, and each key pair keeps
							// its latest date.
							if (valueAt instanceof java.sql.Date || valueAt instanceof Date)
							{
								java.sql.Date dateValue = valueAt instanceof java.sql.Date ? (java.sql.Date) valueAt
										: new java.sql.Date(((Date) valueAt).getTime());
								boolean found = false;
								hasDateKeys = true;
								// Keep the latest date for each key pair
								for (CrossTabEntry entry : entries)
								{
									if (!entry.getKey1().equals(key1.toString()) || !entry.getKey2().equals(key2.toString()))
									{
										continue;
									}
									if (entry.getDateValue() != null && entry.getDateValue().before(dateValue))
									{
										entry.setDateValue(dateValue);
									}
									found = true;
									break;
								}
								if (!found)
								{
									CrossTabEntry entry = new CrossTabEntry();
									entry.setKey1(key1.toString());
									entry.setKey2(key2.toString());
									entry.setDateValue(dateValue);
									entries.add(entry);
								}
								continue;
							}
							// Numeric values are parsed from their text and added as one entry per
							// row, so a repeated key pair yields separate entries here instead of
							// a sum.
							CrossTabEntry entry = new CrossTabEntry();
							entry.setKey1(key1.toString());
							entry.setKey2(key2.toString());
							entry.setValue(NumberUtil.parseDecimal(valueAt.toString()));
							entries.add(entry);
						}
					}
					// No entries means every row was skipped; the button is enabled again so the
					// user can change the keys and retry.
					if (entries.isEmpty())
					{
						Messages.showMessage(this, "There is no data to show.");
						buildButton.setEnabled(true);
						key1Field.requestFocus();
						return;
					}
					CrossTabChart chart = new CrossTabChart(entries);
					chart.setOffset(((Integer) offsetSpinner.getValue()).intValue());
					chart.setDateValues(hasDateKeys);
					chart.build(chartTitleField.getText(), key1Field.getText(), key2Field.getText(), legendsCheckBox.isSelected(), readOnly);
					dispose();
				}
				// Remember the settings for this report
				Vector settings = new Vector();
				// Saved in the same Hashtable layout the constructor reads; this runs after the
				// chart is built, and also for a type other than CrossTab, where no chart is
				// built.
				Hashtable hashtable = new Hashtable();
				hashtable.put("txtKey1", key1Field.getText());
				hashtable.put("txtKey2", key2Field.getText());
				hashtable.put("CombValue", valueField.getSelectedValue());
				hashtable.put("chklegends", String.valueOf(legendsCheckBox.isSelected()));
				// The combos' items are stored as text, which the constructor later hands back to
				// setSelectedItem.
				hashtable.put("comboKey1", key1Combo.getSelectedItem().toString());
				hashtable.put("comboKey2", key2Combo.getSelectedItem().toString());
				hashtable.put("txtSpinner", offsetSpinner.getValue().toString());
				settings.add(hashtable);
				PreferenceStore.getInstance().save(settings, "crosstab" + parentName);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Messages.showMessage(appContext.getMainFrame(), "Error in compilation" + e.getMessage());
				return;
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Asks for confirmation and disposes the dialog only when Messages.confirm returns 0.
	 */
	void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)
	{
		if (Messages.confirm(AppContext.getInstance().getMainFrame(), "Do you want to Close this form. ", "Cancel") == 0)
		{
			dispose();
		}
	}

	/**
	 * Records the chosen date format code for key 1; buildButtonActionPerformed passes it to
	 * formatValue for every key 1 cell.
	 */
	void key1ComboActionPerformed(java.awt.event.ActionEvent evt)
	{
		key1DateFormat = CrossTabUtil.getInstance().selectedFormat(key1Combo);
	}

	/**
	 * Records the chosen date format code for key 2, used by formatValue for every key 2 cell.
	 */
	private void key2ComboActionPerformed(java.awt.event.ActionEvent evt)
	{
		key2DateFormat = CrossTabUtil.getInstance().selectedFormat(key2Combo);
	}

	/**
	 * Runs on the field's action event, adding matched columns to key1Columns without clearing it
	 * and updating key1Combo at once, so the date-format combo follows the typed columns before a
	 * build.
	 */
	void key1FieldActionPerformed(java.awt.event.ActionEvent evt)
	{
		if (key1Field.getText() != null && !key1Field.getText().isEmpty())
		{
			for (int col = 0; col < columnModel.getColumnCount(); col++)
			{
				String[] names = key1Field.getText().split(";");
				for (int n = 0; n < names.length; n++)
				{
					if (columnModel.getColumn(col).getHeaderValue().toString().equals(names[n].trim()))
					{
						if (!key1Columns.contains(col))
						{
							key1Columns.add(Integer.valueOf(col));
						}
						configureDateCombo(col, key1Combo);
					}
				}
			}
		}
	}

	/**
	 * Works like key1FieldActionPerformed for key 2 but without the empty-text check; empty text
	 * splits into one empty name, which matches only an empty header.
	 */
	private void key2FieldActionPerformed(java.awt.event.ActionEvent evt)
	{
		for (int col = 0; col < columnModel.getColumnCount(); col++)
		{
			String[] names = key2Field.getText().split(";");
			for (int n = 0; n < names.length; n++)
			{
				if (columnModel.getColumn(col).getHeaderValue().toString().equals(names[n].trim()))
				{
					if (!key2Columns.contains(col))
					{
						key2Columns.add(Integer.valueOf(col));
					}
					configureDateCombo(col, key2Combo);
				}
			}
		}
	}

	javax.swing.JButton					buildButton;
	private javax.swing.JButton			cancelButton;
	JCheckBox		legendsCheckBox;
	javax.swing.JComboBox	key1Combo;
	javax.swing.JComboBox	key2Combo;
	private javax.swing.JLabel			spinnerLabel;
	javax.swing.JLabel					key1Label;
	javax.swing.JLabel					key2Label;
	private javax.swing.JLabel			titleLabel;
	private javax.swing.JLabel			valueLabel;
	javax.swing.JTextField	chartTitleField;
	javax.swing.JTextField	key1Field;
	javax.swing.JTextField	key2Field;
	/**
	 * Holds the value-column choices set in showForType; its selection listener keeps
	 * valueColumnIndex in step with the choice.
	 */
	SelectionBox	valueField;
	javax.swing.JSpinner	offsetSpinner;
	
	/**
	 * Creates the components, hooks each action to its handler method and lays them out with
	 * GroupLayout: labels in one column, fields beside them, the two date combos right of the key
	 * fields, then the legends box and offset spinner, then the buttons. Label texts come from the
	 * class's NbBundle resources.
	 */
	private void initComponents()
	{
		
		this.key1Label = new javax.swing.JLabel();
		this.valueLabel = new javax.swing.JLabel();
		this.valueField = new SelectionBox();
		this.buildButton = new javax.swing.JButton();
		this.cancelButton = new javax.swing.JButton();
		this.legendsCheckBox = new javax.swing.JCheckBox();
		this.key2Label = new javax.swing.JLabel();
		this.titleLabel = new javax.swing.JLabel();
		this.chartTitleField = new javax.swing.JTextField();
		this.key1Combo = new javax.swing.JComboBox();
		this.key2Combo = new javax.swing.JComboBox();
		this.key1Field = new DelimitedColumnField(getKeyColumnNames(true));
		this.key2Field = new DelimitedColumnField(getKeyColumnNames(true));
		this.offsetSpinner = new javax.swing.JSpinner();
		this.spinnerLabel = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		this.key1Label.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.lblKey1.text")); // NOI18N

		this.valueLabel.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.lblValue.text")); // NOI18N

		this.valueField.addSelectionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				valueFieldActionPerformed(evt);
			}
		});

		this.buildButton.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.btnBuildCrossTab.text")); // NOI18N
		this.buildButton.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				buildButtonActionPerformed(evt);
			}
		});

		this.cancelButton.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.btnCancel.text")); // NOI18N
		this.cancelButton.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				cancelButtonActionPerformed(evt);
			}
		});

		this.legendsCheckBox.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.chklegends.text")); // NOI18N

		this.key2Label.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.lblKey2.text"));

		this.titleLabel.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.lblTitle.text"));

		this.chartTitleField.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.txtChartTitle.text")); // NOI18N

		// Both date combos start disabled; configureDateCombo enables one only when a matched key
		// column holds dates.
		this.key1Combo.setEnabled(false);
		this.key1Combo.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				key1ComboActionPerformed(evt);
			}
		});

		this.key2Combo.setEnabled(false);
		this.key2Combo.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				key2ComboActionPerformed(evt);
			}
		});

		this.key1Field.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				key1FieldActionPerformed(evt);
			}
		});

		this.key2Field.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				key2FieldActionPerformed(evt);
			}
		});

		// The offset starts at 0 and steps by 1 between -5 and 5; its value goes to
		// CrossTabChart.setOffset.
		this.offsetSpinner.setModel(new javax.swing.SpinnerNumberModel(0, -5, 5, 1));

		this.spinnerLabel.setText(NbBundle.getMessage(CrossTabDialog.class, "BuildCrossTabDialog.jLabel1.text"));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
							.addComponent(this.key2Label, javax.swing.GroupLayout.Alignment.LEADING,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addComponent(this.valueLabel, javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(this.titleLabel, javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(this.key1Label, javax.swing.GroupLayout.Alignment.LEADING,
								javax.swing.GroupLayout.DEFAULT_SIZE, 50, Short.MAX_VALUE)).addGap(10, 10, 10)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(
								layout.createSequentialGroup()
									.addComponent(this.chartTitleField, javax.swing.GroupLayout.PREFERRED_SIZE, 136,
										javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))
							.addGroup(
								layout.createSequentialGroup()
									.addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
											.addComponent(this.valueField, javax.swing.GroupLayout.Alignment.LEADING,
								javax.swing.GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)
											.addComponent(this.key1Field, javax.swing.GroupLayout.Alignment.LEADING)
											.addComponent(this.key2Field, javax.swing.GroupLayout.Alignment.LEADING,
								javax.swing.GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE))
											.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
											.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(this.key1Combo, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
												.addComponent(this.key2Combo, 0, javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)))
									.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								layout.createSequentialGroup()
									.addComponent(this.legendsCheckBox)
									.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED,
										28, Short.MAX_VALUE)
									.addGroup(
										layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
											.addGroup(
												layout.createSequentialGroup()
													.addComponent(this.spinnerLabel)
													.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
													.addComponent(this.offsetSpinner, javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE))
											.addGroup(
												layout.createSequentialGroup()
													.addComponent(this.buildButton)
													.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
													.addComponent(this.cancelButton))))).addContainerGap()));
		layout.setVerticalGroup(layout
			.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
			.addGroup(
				layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.titleLabel)
							.addComponent(this.chartTitleField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
							.addComponent(this.key1Label)
							.addComponent(this.key1Combo, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(this.key1Field, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
							.addComponent(this.key2Label)
							.addComponent(this.key2Combo, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(this.key2Field, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
							.addComponent(this.valueLabel)
							.addComponent(this.valueField, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.legendsCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
								javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(this.offsetSpinner, javax.swing.GroupLayout.PREFERRED_SIZE,
								javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(this.spinnerLabel))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(
						layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(this.cancelButton).addComponent(this.buildButton)).addContainerGap(
					javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Sizes the dialog for its first layout; showForType packs again after filling the combos
		// and the value list.
		pack();
	}
	
}
