/*
 * Table model for a one-column list of book names, each row an Account2. rows holds whatever
 * vector the constructor, setItems or refreshFromPanel supplied. getItems runs that vector through
 * the ReasonsListSource filter on every call, and getCellValue and findItemByName both read the
 * filtered result, so row indices are positions in that result.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.Account2;
import com.as.interfaces.AppTableModel;

/*
 * 
 * Book Register table model implementation
 *
 */
final class BookTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector sourceVector;
	private Vector<Account2> rows;

	BookTableModel(ReasonsListSource source, Vector sourceVector) {
		this.source = source;
		this.sourceVector = sourceVector;
		// rows shares the caller's vector rather than a copy, so changes made to it show up in the
		// table.
		rows = sourceVector;
	}

	@Override
	public final int getColumnCount() {
		return 1;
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
			// Each cell read re-filters through getItems, so rowIndex counts filtered rows, with
			// the placeholder at 0 under showAll.
			Account2 e = (Account2) getItems(showAll).elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				return e.getName();
			default:
				return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		String[] list = { "Book Name" };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		return String.class;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Vector getItems(boolean showAll) {
		// The flag passed on this call, not any stored setting, decides how rows are filtered.
		return source.filterEntries(source, rows, showAll);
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
		Vector<Account2> filtered = source
				.filterEntries(source, rows, showAll);
		// Starts at 1 under showAll to step over the placeholder; the match is exact and
		// case-sensitive, and the first hit is returned.
		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			if (str.equals(((Account2) filtered.elementAt(j)).getName())) {
				return filtered.elementAt(j);
			}

		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Book Model";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		// Only refreshes when the panel is showing this model, matched by title.
		if (title.equals(this.getTitle())) {
			rows = source.filterEntries(source, list, showAll2);
		}
	}

}
