/*
 * Adapts a list of SessionRecord users to a four-column table showing name, actual name, role
 * label and mobile. Every read goes through AppSettings.filterRows over the current rows. When
 * includeAll is true, row 0 is a synthetic All entry, so getCellValue and findItemByName both skip
 * that slot. setItems and refreshFromPanel replace the rows that later reads filter.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.SessionRecord;
import com.as.interfaces.AppTableModel;

@SuppressWarnings("serial")
final class AppUserTableModel  implements AppTableModel {
	/**
	 * Source for every read; it starts as the constructor vector and is replaced by setItems or
	 * refreshFromPanel.
	 */
	private Vector<SessionRecord> rows;
	/**
	 * Keeps the constructor vector; setItems and refreshFromPanel leave it unchanged.
	 */
	private Vector allRows;
	private AppSettings settings;

	AppUserTableModel(AppSettings settings, Vector rows) {
		this.settings = settings;
		this.allRows = rows;
		this.rows = this.allRows;
	}

	@Override
	public final int getColumnCount() {
        return 4;
	}

	@Override
	public final Object getCellValue(int row, int col, boolean includeAllInDDown) {
        if (row == 0 && includeAllInDDown) {
            if (col == 0) {
                return "All";
            } else {
                return null;
            }
        }
		// Rows are read from the filtered view of the rows field, so setItems replaces the rows shown.
		SessionRecord ur = (SessionRecord)getItems(includeAllInDDown).elementAt(row);
        switch(col) {
            case 0:
                return ur.getName();
            case 1:
                return ur.getActualName();
            case 2:
                // For type 1 the role code picks Admin for A, Operator for O and Manager for any
                // other code; for example, type 1 with code O gives Operator and type 7 gives an
                // empty string.
                switch((int)(ur.getRoleType())){
                    case 5:
                        return "CRM User";
                    case 4:
                        return "Sales Man";
                    case 3:
                        return "Mobile Order";
                    case 1:
                        if(ur.getRoleCode().equals("A")){
                            return "Admin";
                        }else if(ur.getRoleCode().equals("O")){
                            return "Operator";
                        }else{
                            return "Manager";
                        }
                    case 2:
                        return "Mobile";
                    default:
                        return "";
                }
            case 3:
                return ur.getMobile();
            default:
                return "";
        }
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] {"Name", "Actual Name", "Role", "Mobile"};
	}

	@Override
	public final Class getColumnClass(int cols) {
				// Every column is String; a col outside 0 to 3 throws
				// ArrayIndexOutOfBoundsException.
				return new Class[]{String.class, String.class, String.class, String.class}[cols]; 
	}

	@Override
	public final Vector getItems(boolean includeAll) {
		return AppSettings.filterRows(this.settings, this.rows, includeAll);
	}

	@Override
	public final void setItems(Vector rows) {
		this.rows = rows;
	}

	@Override
	public final Object findItemByName(final String v, final boolean includeAll) {
        // Matches all in any letter case, but only when includeAll is true; otherwise the text is
        // searched for like any other name.
        if (v.toLowerCase().equals("all")) {
            if (includeAll) {
				return "All";
			}
        }
		final Vector rows = AppSettings.filterRows(this.settings, this.rows, includeAll);
		// The name match is exact and case sensitive, and null is returned when nothing matches.
		for(int x = (includeAll ? 1 : 0); x < rows.size(); x++) {
			if (v.equals(((SessionRecord) rows.elementAt(x)).getName())) {
				return rows.elementAt(x);
			}
		}
		return null;

	}

	@Override
	public final void sortByName(javax.swing.JTable table) {
		// The table must already have a RowSorter; repeated calls switch the name column between
		// ascending and descending order.
		RowSorter rs = table.getRowSorter();
		rs.toggleSortOrder(0);
	}

	@Override
	public final String getTitle() {
		return "App User List";
	}
	@Override
	public final void handleTableUpdate(JTable t, boolean f) {
	}
	@Override
	public final void refreshFromPanel(Vector v, JPanel tc, boolean f) {
		final SelectionBox sb = (SelectionBox) tc;
		String s = sb.getTableModel().getTitle();
		// Only a selection box whose model has this same title updates the rows, and they are
		// stored already filtered.
		if(s.equals(getTitle())) {
			this.rows = AppSettings.filterRows(this.settings, v, f);
		}
	}

}
