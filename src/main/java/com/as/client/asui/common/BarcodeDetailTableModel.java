/*
 * Table model for a two-column list of BookEntry rows, showing name and description, tied to an
 * AppSettings owner whose filterEntries decides what a filtered view holds. getItems,
 * findItemByName and refreshFromPanel all pass rows through that filter. In a filtered view, index
 * 0 stands for an "All" row rather than an entry. setItems and refreshFromPanel replace the rows
 * vector that the other methods read, while allRows keeps the vector given at construction.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.BookEntry;
import com.as.interfaces.AppTableModel;

final class BarcodeDetailTableModel implements AppTableModel {

	private Vector<BookEntry> rows;
	private Vector allRows;
	private AppSettings owner;

	/**
	 * rows and allRows start as the same vector, and later replacements change only rows.
	 */
	BarcodeDetailTableModel(AppSettings parent, Vector rows) {
		owner = parent;
		allRows = rows;
		this.rows = allRows;
	}

	@Override
	public final int getColumnCount() {
		return (2);
	}

	@Override
	public final Object getCellValue(int row, int column, boolean filtered) {
		// A filtered view treats row 0 as "All": column 0 shows that text and every other column
		// gives null, so real entries are read from index 1 of the filtered list.
		if (filtered && row == 0) {
			switch (column) {
				case 0:
					return "All";
			}
			return null;
		}
		BookEntry member = (BookEntry) getItems(filtered).elementAt(row);
		switch (column) {
			case 0:
				return member.getName();
			case 1:
				return member.getDescription();
		}
		// Column numbers other than 0 and 1 give an empty string.
		return "";
	}

	@Override
	public final String[] getColumnNames() {
		String names[] =
		{ "Name", "Setting Desc" };
		return (names);
	}

	@Override
	public final Class getColumnClass(int column) {
		Class classes[] =
		{ String.class, String.class };
		return (classes[column]);
	}

	@Override
	public final Vector getItems(boolean filtered) {
		// Filters a copy of rows, so the stored vector is not changed.
		Vector filteredRows = new Vector<BookEntry>(rows);
		filteredRows = AppSettings.filterEntries(owner, filteredRows, filtered);
		return (filteredRows);
	}

	@Override
	public final void setItems(Vector vect) {
		rows = vect;
	}

	@Override
	public final Object findItemByName(String name, boolean filtered) {

		if (name.toLowerCase().equals("all") && filtered) {
			return "All";
		}

		Vector filteredRows = AppSettings.filterEntries(owner, rows, filtered);
		// Skips index 0 of a filtered list to match the "All" row of getCellValue. Names compare
		// exactly and case-sensitively here, while "all" itself is matched in any letter case
		// above.
		int rowStart = (filtered ? 1 : 0);
		for (int i = (rowStart); i < filteredRows.size(); i++) {
			if (name.equals(((BookEntry) filteredRows.elementAt(i)).getName())) {
				return (filteredRows.elementAt(i));
			}
		}
		return (null);
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter rs = (RowSorter) table.getRowSorter();
		// Toggles sorting on column 0 (Name), so calling it again on the already-sorted column
		// reverses the order.
		rs.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return ("Barcode Detail List");
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean filtered) {
	}

	@Override
	public final void refreshFromPanel(Vector rows, JPanel panel, boolean modal) {
		// The panel must be a SelectionBox for this cast to succeed.
		String key = ((SelectionBox) panel).getTableModel().getTitle();
		BarcodeDetailTableModel m = this;
		// Acts only when the panel's model has the same title, "Barcode Detail List". The modal
		// flag is passed on as the filter flag.
		if (key.equals(m.getTitle())) {
			m.rows = AppSettings.filterEntries(owner, rows, modal);
		}
	}
}
