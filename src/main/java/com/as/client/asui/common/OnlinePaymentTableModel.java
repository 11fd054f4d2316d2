/*
 * Table model for a list of online payment modes, each row a BookEntry shown as name, then amount
 * or charge percentage, then detail. The amountMode flag, fixed at construction, sets the column 1
 * header and the column count. Rows are read through AppSettings.filterEntries on every call, and
 * in filtered mode index 0 is an "All" row that lookups skip.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.BookEntry;
import com.as.interfaces.AppTableModel;

final class OnlinePaymentTableModel implements AppTableModel {
	private Vector<BookEntry> entries;
	private Vector allEntries;
	private AppSettings owner;
	private boolean amountMode;

	OnlinePaymentTableModel(final AppSettings owner, final Vector allEntries, final boolean amountMode) {
		this.owner = owner;
		this.allEntries = allEntries;
		this.amountMode = amountMode;
		this.entries = allEntries;
	}

	@Override
	public final int getColumnCount() {
		// Example: amountMode true reports 3 columns, including Detail. False reports 2, so column
		// 2 is not reached through the count even though getColumnNames still lists three names.
		if(amountMode) {
		return 3;
		}else {
			return 2;
		}
	}

	@Override
	public final String[] getColumnNames() {
		// Column 1 is headed "Amount" or "Charge %" depending on amountMode, yet both read
		// getAmount.
		final String[] names = { "Paymeny Mode",((amountMode)?("Amount"):("Charge %")), "Detail" };
		return names;
	}

	@Override
	public final Object getCellValue(final int row, final int column, final boolean filtered) {
		// when filtered, the first row is the "All" entry
		if (filtered && row == 0) {
			if (column == 0) {
				return "All";
			}
			return null;
		}
		final BookEntry entry = (BookEntry) this.getItems(filtered).elementAt(row);
		switch (column) {
			case 0: {
				return entry.getName();
			}
			case 1: {
				return entry.getAmount();
			}
			case 2: {
				return entry.getDetail();
			}
			default: {
				return "";
			}

		}
	}

	@Override
	public final Class getColumnClass(final int column) {
		final Class[] classes = { String.class, String.class, String.class };
		return classes[column];
    }

	@Override
	public final Vector getItems(final boolean filtered) {
		return AppSettings.filterEntries(owner, entries, filtered);
    }

	@Override
    public final void setItems(final Vector entries) {
		this.entries = entries;
    }

	@Override
    public final Object findItemByName(final String userCode, final boolean applyFilter) {
		try {
			// "all" in any case yields the marker only when filtering; otherwise it is searched as
			// a name. A null code throws NullPointerException, which is not caught here.
			if (userCode.toLowerCase().equals("all")) {
				if (applyFilter) {
					return "All";
				}
			}
			final Vector vector = AppSettings.filterEntries(owner, entries, applyFilter);
			// Starting at 1 when filtering skips the "All" slot. Names must match exactly, and the
			// first match is returned.
			for (int i = applyFilter ? 1 : 0; i < vector.size(); i++) {
				if (userCode.equals(((BookEntry) vector.elementAt(i)).getName())) {
					return vector.elementAt(i);
				}
			}
			return null;
		} catch (final NumberFormatException e) {
			return null;
		}
	}

	@Override
	public final void sortByName(final JTable table) {
		final RowSorter rowSorter = table.getRowSorter();
		rowSorter.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "Online Payment List";
	}

	@Override
	public final void handleTableUpdate(final JTable table, final boolean filtered) {
	}

	@Override
	public final void refreshFromPanel(final Vector entries, final JPanel panel, final boolean filtered) {
		final String s = ((SelectionBox) panel).getModel().getTitle();
		// Only a SelectionBox whose model is titled "Online Payment List" refreshes this list; any
		// other panel leaves it unchanged.
		if (s.equals("Online Payment List")) {
			this.entries = AppSettings.filterEntries(owner, entries, filtered);
		}
	}

}
