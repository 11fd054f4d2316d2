/*
 * Table model over UserInfo rows with four text columns: user name, actual name, role and mobile.
 * Every read passes filteredUsers through AppSettings.filterUsers, and filteredUsers starts as the
 * full list until setItems or refreshFromPanel replaces it. When the default flag is set, row 0
 * shows "All", and name lookups skip index 0 of the filtered vector.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.UserInfo;
import com.as.interfaces.AppTableModel;

final class CrmUserTableModel implements AppTableModel {

    private Vector allUsers;
    /**
     * The rows that every read is filtered from; it starts as the very vector passed to the
     * constructor.
     */
    private Vector<UserInfo> filteredUsers;
    private AppSettings owner;

    CrmUserTableModel(AppSettings owner, Vector users) {
        this.owner = owner;
        this.allUsers = users;
        this.filteredUsers = this.allUsers;
    }

    @Override
    public final int getColumnCount() {
        return 4;
    }

    @Override
    public final Object getCellValue(int row, int col, boolean hasDefault) {
        // With a default row, row 0 shows "All" in the first column and null in every other
        // column.
        if (hasDefault && row == 0) {
            switch (col) {
                case 0:
                    return "All";
                default:
                    return null;
            }
        } else {
            // The row number is used unshifted, so with hasDefault row 1 reads element 1 of the
            // filtered vector.
            UserInfo info = (UserInfo) (getItems(hasDefault).elementAt(row));
            switch (col) {
                case 0:
                    return info.getUserName();
                case 1:
                    return info.getActualName();
                case 2:
                    return info.getRole();
                case 3:
                    return info.getMobile();
                // Any column past 3 gives an empty string rather than null.
                default:
                    return "";
            }
        }
    }

    @Override
    public final String[] getColumnNames() {
        return new String[]{"Name", "Actual Name", "Role", "Mobile"};
    }

    @Override
    public final Class getColumnClass(int index) {
        // Every column is String; an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return (new Class[]{
                    String.class, String.class, String.class, String.class
                })[index];
    }

    @Override
    public final Vector getItems(boolean hasAllCeil) {
        // The result is filtered from filteredUsers, so setItems replaces the rows shown.
        Vector users = AppSettings.filterUsers(owner, filteredUsers, hasAllCeil);
        return users;
    }

    @Override
    public final void setItems(Vector users) {
        filteredUsers = users;
    }

    @Override
    public final Object findItemByName(String user, boolean hasAll) {
        // "All" is matched ignoring case, so "ALL" works, but the user names below must match
        // exactly.
        if (user.toLowerCase().equals("all") && hasAll) {
            return "All";
        } else {

            Vector users = AppSettings.filterUsers(owner, filteredUsers, hasAll);
            // Index 0 is skipped when hasAll is set, matching the row that getCellValue shows as
            // "All".
            int start = hasAll ? 1 : 0;
            for (int i = start; i < users.size(); i++) {
                if (user.equals(((UserInfo) users.elementAt(i)).getUserName())) {
                    return users.elementAt(i);
                }
            }
        }
        // Gives null when no user name in the filtered list matches exactly.
        return null;
    }

    @Override
    public final void sortByName(JTable table) {
        // Toggles sorting on column 0: the first call sorts it ascending and the next call
        // reverses it; the table must already have a row sorter.
        RowSorter rowSorter = table.getRowSorter();
        rowSorter.toggleSortOrder(0);
    }

    @Override
    public final String getTitle() {
        return "CRM User List";
    }

    @Override
    public final void handleTableUpdate(JTable table,
            boolean isPoast) {
    }

    @Override
    public final void refreshFromPanel(Vector users,
            JPanel overlayPanel, boolean isOutgoing) {
        // The overlay panel must be a SelectionBox, and the refresh applies only while its
        // selection's title equals this model's title.
        String title = ((SelectionBox) overlayPanel).getSelection().getTitle();
        if (title.equals("CRM User List")) {
            // Replaces the displayed rows with the filtered form of the given users.
            filteredUsers = AppSettings.filterUsers(owner, users, isOutgoing);
        }
    }
}
