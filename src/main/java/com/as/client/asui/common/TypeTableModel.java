/*
 * Table model for item types, showing name and remarks from ItemType rows. Rows start as the
 * source vector filtered by ReasonsListSource with the constructor's showAll flag, and setItems or
 * refreshFromPanel replace them later. sortByName toggles the sort on the name column and installs
 * a TypeCellRenderer there. That renderer reads this model's current rows to highlight types by
 * status.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumn;

import com.as.common.ItemType;
import com.as.interfaces.AppTableModel;

/*
 * Item type table model implementation
 *
 */
final class TypeTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector sourceVector;
	private Vector<ItemType> rows;
	private boolean showAll;

	TypeTableModel(ReasonsListSource source, Vector sourceVector,
			boolean showAll) {
		this.source = source;
		this.sourceVector = sourceVector;
		this.showAll = showAll;
		// Rows already reflect showAll here, while getCellValue takes its own flag per call; under
		// showAll, row 0 returns the placeholder and its element is never cast to ItemType.
		rows = source.filterEntries(source, sourceVector, showAll);
	}

	@Override
	public final int getColumnCount() {
		return 2;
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
			// rowIndex is used as is, so under showAll the row 1 cell reads element 1 of rows.
			ItemType e = rows.elementAt(rowIndex);
			switch (columnIndex) {
			case 0:
				return e.getName();
			case 1:
				return e.getRemarks();
			default:
				return "";
			}
		}
	}

	@Override
	public final String[] getColumnNames() {
		String[] list = { "Name", "Remarks" };
		return list;
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		return String.class;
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
		Vector<ItemType> filtered = source.filterEntries(source, rows, showAll);

		// Starts at 1 under showAll to step over the placeholder; names match exactly and
		// case-sensitively, and the first hit wins.
		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			if (str.equals(((ItemType) filtered.elementAt(j)).getName())) {
				return filtered.elementAt(j);
			}

		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		sorter.toggleSortOrder(0);
		// A fresh TypeCellRenderer is attached on every call, so highlighting appears only once
		// sortByName has run.
		TableColumn column = table.getColumnModel().getColumn(0);
		TypeCellRenderer noteColorRenderer = new TypeCellRenderer(this);
		column.setCellRenderer(noteColorRenderer);
	}

	@Override
	public final String getTitle() {
		return "Type Model";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		if (title.equals(this.getTitle())) {
			// Replaces rows only when the panel is showing this model, matched by title.
			rows = source.filterEntries(source, list, showAll2);
		}
	}

}
