/*
 * Serves a read-only Swing table model over a lazily created Vector of LineItem rows for the
 * invoice panel. Each row shows its 1-based position, a number formatted through the owner's
 * numberFormatHelper, then description, quantity, price, amount and total. The column count
 * follows the names array unless enableExtendedColumns fixes it at seven. Each mutator fires the
 * matching model event so an attached table repaints.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.as.common.LineItem;

final class TradeTableModel extends AbstractTableModel {
	/**
	 * Index matches the cases in getValueAt; getColumnClass reads it unchecked, so a column above
	 * 6 throws ArrayIndexOutOfBoundsException.
	 */
	private Class[] columnClasses = new Class[] { Integer.class, String.class,
			String.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class};
	/**
	 * Stays null until the first addRow, so readers must check for null.
	 */
	Vector rows;
	private int columnCountOverride;
	private String[] columnNames;
	private PackageSalesInvoicePanel owner;

	TradeTableModel(PackageSalesInvoicePanel owner) {
		this.owner = owner;
		// A negative value means no override, so the count comes from columnNames.
		columnCountOverride = -1;
		columnNames = new String[0];
	}

	public final boolean isCellEditable(int row, int col) {
		return false;
	}

	public final Object getRow(int rowNumber) {
		if (rows != null && rowNumber < rows.size())
			return rows.elementAt(rowNumber);
		else
			return null;
	}

	public final void addRow(Object row) {
		if (rows == null)
			rows = new Vector();
		rows.add(row);
		// The event reports the inserted row's index, one less than the new size.
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	public final Object getValueAt(int row, int column) {
		// Also covers null rows, because getRowCount then returns 0.
		if (row < 0 || row >= getRowCount())
			return "";
		LineItem lineItem = (LineItem) rows.elementAt(row);
		switch (column) {
		case 0:
			// Display numbering is 1-based: model row 0 shows 1.
			return row + 1;
		case 1:
			return owner.numberFormatHelper.format(lineItem.getNumberPrefix(),lineItem.getNumberValue(),
					lineItem.getNumberSuffix());
		case 2:
			return lineItem.getDescription();
		case 3:
			return lineItem.getQuantity();
		case 4:
			return lineItem.getPrice();
		case 5:
			return lineItem.getAmount();
			
		case 6:
			return lineItem.getTotal();
		default:
			return "";
		}
	}

	public final Class getColumnClass(int column) {
		return columnClasses[column];
	}

	public final void clearRows() {
		// When rows was never created there is nothing to clear and no event is fired.
		if (rows != null) {
			rows.clear();
			
			// A JTable treats a null event as a whole-table change and rebuilds its view.
			fireTableChanged(null);
		}
	}

	public final void removeRow(int rowNumber) {
		// Needs rows created and a valid index; Vector.remove throws otherwise.
		rows.remove(rowNumber);
		fireTableRowsDeleted(rowNumber, rowNumber);
	}

	public final int getRowCount() {
		if (rows == null)
			return 0;
		else
			return rows.size();
	}

	public final int getColumnCount() {
		// For example, after enableExtendedColumns the count is 7 even if only five names are set.
		if (columnCountOverride >= 0)
			return columnCountOverride;
		else
			return columnNames.length;
	}

	public final String getColumnName(int column) {
		// Columns past the names array get a null header.
		if (column < columnNames.length)
			return columnNames[column];
		else
			return null;
	}

	// Fixes the column count at seven; the argument is ignored.
	public final void enableExtendedColumns(int i) {
		columnCountOverride = 7;
	}

	public final void setColumnNames(String[] columnNames) {
		this.columnNames = columnNames;
	}
}
