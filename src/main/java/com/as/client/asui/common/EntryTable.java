package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import com.as.common.utils.PreferenceStore;
import com.as.interfaces.UiFiles.ReportInfo;

/**
 * Editable row table whose columns, cells and editability come from a ReportInfo, with a totals
 * row under it for the columns the ReportInfo asks totals for, a right-click menu and a column
 * chooser whose choice is kept per parent screen.
 */
public class EntryTable extends JPanel {

    JScrollPane scrollPane;
    /** Popup holding one check item per column; unticked columns are hidden. */
    JPopupMenu columnSelector;
    /** The check items of columnSelector, one per column in model order. */
    Vector columnItems = new Vector();
    /** All table columns in model order, hidden ones included. */
    Vector columns = new Vector();
    /** Comma separated model indexes of the hidden columns, as saved under the parent name. */
    String settingsKey = "";
    private final JPopupMenu popupMenu = new JPopupMenu();
    private ReportInfo info;
    private Vector rows = new Vector();

    public ReportInfo getParentNode() {
        return info;
    }

    private boolean isHiddenInSettings(int modelIndex) {
        for (String part : settingsKey.split(",")) {
            if (part.trim().equals(String.valueOf(modelIndex))) {
                return true;
            }
        }
        return false;
    }

    /** Writes the unticked columns into settingsKey. */
    public void applyColumnSelection() {
        StringBuilder hidden = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            if (!((JCheckBoxMenuItem) columnItems.get(i)).isSelected()) {
                if (hidden.length() > 0) {
                    hidden.append(',');
                }
                hidden.append(((TableColumn) columns.get(i)).getModelIndex());
            }
        }
        settingsKey = hidden.toString();
    }

    public Vector getRows() {
        return rows;
    }

    public Vector getData() {
        return rows;
    }

    public Vector getEntries() {
        return rows;
    }

    public Vector getRowData() {
        return rows;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    /** Menu item chosen: hands the click to the ReportInfo's add action. */
    void onMenuAction(ActionEvent e) {
        if (info != null) {
            info.getAddBtnAction();
        }
    }

    /** Clicks in the table go to the ReportInfo. */
    void onMenuClicked(MouseEvent e) {
        if (info != null) {
            info.tableMouseClickedAction(e);
        }
    }
}
