package com.as.interfaces.UiFiles;

import java.awt.event.MouseEvent;

/**
 * What a report table asks its owner: title and parent window name, column names and classes,
 * cell values and edits, which columns get totals, and the owner's table actions. Owners that show
 * no table of their own keep the default bodies.
 */
public interface ReportInfo {
    String getReportTitle();
    String getParentName();

    /**
     * Empty array rather than null, so the count below is 0.
     */
    default String[] getColumnNames() {
        return new String[0];
    }

    default int getVisibleColumnCount() {
        // Defaults to the number of column names.
        return getColumnNames().length;
    }

    /**
     * Spelled with a lower-case c, so a method named getColumnClass does not override this
     * default.
     */
    default Class getcolumnClass(int column) {
        return Object.class;
    }

    default Object getValueAt(int row, int column) {
        return null;
    }

    default void setValueAt(Object value, int row, int column) {
    }

    default boolean isCellEditable(int row, int column) {
        return false;
    }

    default boolean showTotalForColumn(int column) {
        return false;
    }

    default void tableMouseClickedAction(MouseEvent evt) {
    }

    default void setTableAttributes() {
    }

    default void refreshTable() {
    }

    default void getAddBtnAction() {
    }
}
