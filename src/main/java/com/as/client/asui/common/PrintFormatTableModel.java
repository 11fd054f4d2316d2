/*
 * Table model listing PrintFormatRecord rows with a name, a second text column and a UID. The
 * print type given to the constructor is kept as format and only changes the second header: "Size"
 * when it equals "BARCODE", otherwise "Desc". The constructor copies the source vector into rows.
 * refreshFromPanel re-filters that stored source vector, not the list it is handed.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.PrintFormatRecord;
import com.as.interfaces.AppTableModel;

/*
 * Print format table model implementation
 *
 */
final class PrintFormatTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector sourceVector;
	private Vector<PrintFormatRecord> rows;
	private String printType;
	private String format;

	PrintFormatTableModel(ReasonsListSource source, String printType,
			Vector sourceVector) {
		this.source = source;
		this.printType = printType;
		this.sourceVector = sourceVector;
		this.format = printType;
		// Shallow clone, so later additions to or removals from the caller's vector do not alter
		// rows.
		rows = (Vector<PrintFormatRecord>) sourceVector.clone();
	}

	@Override
	public final int getColumnCount() {
		return 3;
	}

	@Override
	public final Object getCellValue(int rowIndex, int columnIndex,
			boolean showAll) {
		if (showAll && rowIndex == 0) {
			if (columnIndex == 0) {
				return "All";
			} else {
				return null;
			}
		} else {
			PrintFormatRecord e = rows.elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				return e.getName();
			case 1:
				return e.getDescription();
			case 2:
				return e.getUid();
			default:
				return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		// A null format takes the "Desc" branch because of the null check.
		final String[] list = {
				"Print Format",
				((format != null && format.equals("BARCODE")) ? "Size" : "Desc"),
				"UID" };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// UID is typed Integer here; an index above 2 throws.
		final Class list[] = { String.class, String.class, Integer.class };
		return list[columnIndex];
	}

	@Override
	public final Vector getItems(boolean showAll) {
		return rows;
	}

	@Override
	public final void setItems(Vector items) {
		rows = items;
	}

	@Override
	public final Object findItemByName(String str, boolean showAll) {
		if (str.toLowerCase().equals("all") && showAll) {
			return "All";
		}
		Vector<PrintFormatRecord> filtered = source.filterEntries(source, rows,
				showAll);

		// Steps over the placeholder at 0 under showAll; names match exactly, the first hit is
		// returned, and null means no match.
		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			if (str.equals(((PrintFormatRecord) filtered.elementAt(j)).getName())) {
				return filtered.elementAt(j);
			}

		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		// Toggles column 1, the Size/Desc column, rather than the name column.
		sorter.toggleSortOrder(1);
	}

	@Override
	public final String getTitle() {
		return "Print Format";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		if (title.equals(this.getTitle())) {
			// Filters the vector kept from construction, so the list argument does not change the
			// result.
			rows = source.filterEntries(source, sourceVector, showAll2);
		}
	}

}
