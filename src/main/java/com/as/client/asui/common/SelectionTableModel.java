/*
 * Table model for a two-column Name/ID chooser over heading entries taken from the session cache.
 * Row lists are read through the settings' filterItems, and when filtering is on, row 0 is treated
 * as a synthetic "All" entry. getCellValue, findItemByName and refreshFromPanel all rely on that
 * convention, so they must agree on the useFilters flag.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;

import com.as.common.NamedEntity;
import com.as.interfaces.AppTableModel;

final class SelectionTableModel implements AppTableModel {
	private Vector items;
	private AppSettings source;
	SelectionTableModel(AppSettings source){
		this.source = source;
		items = SessionCache.getInstance().getHeadingList().getItems();
	}
	@Override
	public final int getColumnCount() {
		return 2;
	}

	@Override
	public final String[] getColumnNames() {
		String[] columns = new String[]{"Name", "ID"};
		return columns;
	}

	@Override
	public final Object getCellValue(int rowIndex, int accountRowIndex, boolean useFilters) {
		// With filters on, row 0 is the "All" row: column 0 shows "All", other columns show null,
		// and the item lookup below is skipped.
		if(useFilters && rowIndex == 0){
			if(accountRowIndex == 0)
				return "All";
			else
				return null;
		}

		// rowIndex indexes the same list getItems returns, so callers must pass the same
		// useFilters value they used to count rows.
		Vector targetArray = getItems(useFilters);
		NamedEntity selectionBoxItem = (NamedEntity)targetArray.elementAt(rowIndex);

		switch (accountRowIndex) {
			case  0:
				return selectionBoxItem.getName();
			case  1:
				return selectionBoxItem.getId();
			default:
				return "";

		}
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// Column 1 reports Integer so IDs sort numerically; any index other than 0 or 1 throws
		// ArrayIndexOutOfBoundsException.
		Class[] classes = new Class[]{String.class, Integer.class};
		return classes[columnIndex];
	}

	@Override
	public final Vector getItems(boolean useFilters) {
		return source.filterItems(items, useFilters);
	}

	@Override
	public final void setItems(Vector selectsAggregator) {
		items = selectsAggregator;
	}

	@Override
	public final Object findItemByName(String itemName, boolean allRequired) {
		// The "All" match ignores case, but real names below must match exactly; for example "ALL"
		// returns "All" only when allRequired is true.
		if (itemName.toLowerCase().equals("all") && allRequired)
			return "All";

		Vector searchList = source.filterItems(items, allRequired);
		// Starting at 1 when allRequired skips the first entry of the filtered list, the slot
		// taken by "All".
		for (int i = allRequired ? 1 : 0; i < searchList.size(); i++) {
			if(itemName.equals(((NamedEntity) searchList.elementAt(i)).getName()))
				return searchList.elementAt(i);
		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		table.getRowSorter().toggleSortOrder(0);
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean isFundsRequired) {
	}

	@Override
	public final String getTitle() {
		return "Voucher Heading";
	}

	@Override
	public final void refreshFromPanel(Vector remoteResponses, JPanel parentPanel, boolean isFundsRequired) {
		// Replaces items only when the parent SelectionBox's model has the same "Voucher Heading"
		// title, so responses meant for other models are ignored; a parent that is not a
		// SelectionBox fails the cast.
		String subContext = ((SelectionBox)parentPanel).getModel().getTitle();
		if(subContext.equals(getTitle())) {
			this.items = source.filterItems(remoteResponses, isFundsRequired);
		}
	}
}
