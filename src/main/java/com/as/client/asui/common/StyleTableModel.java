/*
 * Table model for styles, showing name and remarks from StyleRecord rows. It starts from a copy of
 * the app-wide style list in AppContext. setItems and refreshFromPanel later replace the rows.
 * sortByName installs a StyleCellRenderer on the first column, and that renderer reads whichever
 * rows vector is current to highlight styles.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableColumn;

import com.as.common.StyleRecord;
import com.as.interfaces.AppTableModel;

/*
 * Style table model implementation
 *
 */
final class StyleTableModel implements AppTableModel {
	private ReasonsListSource source;
	private Vector<StyleRecord> rows;

	StyleTableModel(ReasonsListSource source) {
		this.source = source;

		// Shallow clone of the shared list: adding or removing rows here leaves AppContext's list
		// alone, but the StyleRecord objects stay shared.
		rows = (Vector<StyleRecord>) AppContext.getInstance().getStyles()
				.clone();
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
			StyleRecord e = rows.elementAt(rowIndex);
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
		Vector<StyleRecord> filtered = source
				.filterEntries(source, rows, showAll);
		// Starts at 1 under showAll to skip the placeholder; the name match is exact and
		// case-sensitive, and null means none.
		for (int j = showAll ? 1 : 0; j < filtered.size(); j++) {
			if (str.equals(((StyleRecord) filtered.elementAt(j)).getName())) {
				return filtered.elementAt(j);
			}

		}
		return null;
	}

	@Override
	public final void sortByName(JTable table) {
		RowSorter sorter = table.getRowSorter();
		// Each call also installs a fresh StyleCellRenderer on column 0, so highlighting appears
		// only after sortByName has run at least once.
		sorter.toggleSortOrder(0);
		TableColumn column = table.getColumnModel().getColumn(0);
		StyleCellRenderer noteColorRenderer = new StyleCellRenderer(this);
		column.setCellRenderer(noteColorRenderer);
	}

	@Override
	public final String getTitle() {
		return "Style Model";
	}

	@Override
	public final void handleTableUpdate(JTable table, boolean showAll) {

	}

	@Override
	public final void refreshFromPanel(Vector list, JPanel plistener,
			boolean showAll2) {
		String title = ((FlagList) plistener).getTableModel().getTitle();
		if (title.equals(this.getTitle())) {
			// Replaces rows only when the panel's model carries this title.
			rows = source.filterEntries(source, list, showAll2);
		}
	}

}
