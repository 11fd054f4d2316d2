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
    private final JTable table;
    private final JTable totalsTable;
    private final JPopupMenu popupMenu = new JPopupMenu();
    private boolean popupPrepared;
    private final EntryModel model = new EntryModel();
    private final TotalsModel totalsModel = new TotalsModel();
    private ReportInfo info;
    private Vector rows = new Vector();

    /**
     * Creates an empty table; rows and columns appear once setReportInfo and setRows are called.
     */
    public EntryTable() {
        setLayout(new BorderLayout());
        // The table reads everything through the model, which stays empty (no rows, no columns)
        // until a ReportInfo is set.
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.setSurrendersFocusOnKeystroke(true);
        // A right-click below the last row (or in an empty report) still opens the menu.
        table.setFillsViewportHeight(true);
        table.addMouseListener(new MenuMouseHandler(this));
        scrollPane = new JScrollPane(table);
        add(scrollPane, BorderLayout.CENTER);
        // The totals line shares the table's columns and leaves their widths to the table: laid
        // out while hidden (at no width) it would shrink every column to its least.
        totalsTable = new JTable(totalsModel, table.getColumnModel()) {
            @Override
            public void doLayout() {
            }
        };
        // The totals line can neither take the focus nor be selected, so Tab and clicks stay in
        // the main table.
        totalsTable.setFocusable(false);
        totalsTable.setRowSelectionAllowed(false);
        totalsTable.setFont(totalsTable.getFont().deriveFont(java.awt.Font.BOLD));
        totalsTable.setVisible(false);
        add(totalsTable, BorderLayout.SOUTH);
        columnSelector = new JPopupMenu();
        JMenuItem chooseColumns = new JMenuItem("Columns...");
        chooseColumns.addActionListener(new EntryTableColumnsItemListener(this));
        popupMenu.add(chooseColumns);
        // The report's own add (a new record) and refresh (its rows asked for again).
        JMenuItem add = new JMenuItem("Add");
        add.addActionListener(new MenuActionHandler(this));
        popupMenu.add(add);
        JMenuItem refresh = new JMenuItem("Refresh");
        refresh.addActionListener(new EntryTableRefreshItemListener(this));
        popupMenu.add(refresh);
    }

    /**
     * Sets where columns and cells come from, restores the saved column choice and builds the
     * columns.
     */
    /** The column names the columns were last built from. */
    private String[] builtNames;

    /**
     * Restores the saved hidden-column list for the parent screen and builds the columns. Passing
     * null leaves no columns and an empty hidden list.
     */
    public void setReportInfo(ReportInfo reportInfo) {
        this.info = reportInfo;
        String saved = reportInfo == null ? null
                : PreferenceStore.getInstance().getValue(reportInfo.getParentName());
        settingsKey = saved == null ? "" : saved;
        initTable();
    }

    public void attachModel(ReportInfo reportInfo) {
        setReportInfo(reportInfo);
    }

    public void setInfoProvider(ReportInfo reportInfo) {
        setReportInfo(reportInfo);
    }

    public void setDataSource(ReportInfo reportInfo) {
        setReportInfo(reportInfo);
    }

    /** Drops the given source if it is the current one. */
    public void detachModel(ReportInfo reportInfo) {
        // Compared by identity; a different source leaves the table as it is.
        if (info == reportInfo) {
            info = null;
            initTable();
        }
    }

    public ReportInfo getParentNode() {
        return info;
    }

    /**
     * Rebuilds the columns from the ReportInfo, then lets it set widths, renderers and editors.
     */
    public void initTable() {
        // Columns must be recreated before they are recorded and before setTableAttributes sets
        // widths, renderers and editors. Doing it in another order would apply the attributes to
        // columns that are thrown away.
        model.fireTableStructureChanged();
        // Left null when there are no columns, so setRows rebuilds as soon as a source with rows
        // and names appears.
        builtNames = model.getColumnCount() == 0 ? null : info.getColumnNames();
        totalsModel.fireTableStructureChanged();
        rebuildColumns();
        if (info != null) {
            info.setTableAttributes();
        }
        refreshTotals();
    }

    /**
     * Records the table's columns and makes one check item per column for the chooser, ticked
     * unless settingsKey lists it as hidden.
     */
    public void rebuildColumns() {
        // Everything is cleared first, so calling this again never doubles the columns or the
        // check items.
        columns.clear();
        columnItems.clear();
        columnSelector.removeAll();
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            columns.add(column);
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(String.valueOf(column.getHeaderValue()),
                    !isHiddenInSettings(column.getModelIndex()));
            columnItems.add(item);
            columnSelector.add(item);
        }
        JMenuItem apply = new JMenuItem("Apply");
        apply.addActionListener(new ApplyAndHideListener(this));
        columnSelector.addSeparator();
        columnSelector.add(apply);
        // Applies the ticks just made, so hidden columns are dropped from the view at once.
        updateColumns();
    }

    private boolean isHiddenInSettings(int modelIndex) {
        // Example: settingsKey "2, 5" hides model columns 2 and 5. An empty key hides nothing,
        // since "" never equals a column index.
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
        // This only sets the key in this table; nothing is written to PreferenceStore here.
        settingsKey = hidden.toString();
    }

    /** Shows the ticked columns and hides the others. */
    public void updateColumns() {
        // Every column is removed and the ticked ones are added back in model order, so an order
        // the user made by dragging columns is not kept.
        for (int i = 0; i < columns.size(); i++) {
            table.getColumnModel().removeColumn((TableColumn) columns.get(i));
        }
        for (int i = 0; i < columns.size(); i++) {
            if (((JCheckBoxMenuItem) columnItems.get(i)).isSelected()) {
                table.addColumn((TableColumn) columns.get(i));
            }
        }
    }

    public void setRows(Vector rows) {
        // A null list becomes an empty one. The caller's Vector itself is kept, so later changes
        // to it show on the next refresh.
        this.rows = rows == null ? new Vector() : rows;
        // A source whose columns follow its rows (a picker changing its search) gets them rebuilt.
        if (info != null && !this.rows.isEmpty() && !java.util.Arrays.equals(info.getColumnNames(), builtNames)) {
            initTable();
        }
        refresh();
    }

    public void setData(Vector rows) {
        setRows(rows);
    }

    public void setEntries(Vector rows) {
        setRows(rows);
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

    /** The row objects of the selected lines, in table order. */
    public Vector getSelectedRows() {
        Vector selected = new Vector();
        // View rows are turned into model rows; any index outside the row list is skipped instead
        // of throwing.
        for (int viewRow : table.getSelectedRows()) {
            int index = table.convertRowIndexToModel(viewRow);
            if (index >= 0 && index < rows.size()) {
                selected.add(rows.elementAt(index));
            }
        }
        return selected;
    }

    public Vector getSelectedData() {
        return getSelectedRows();
    }

    /** Model index of the selected line, or -1. */
    public int getSelectedRow() {
        int viewRow = table.getSelectedRow();
        // This is a model index, not a view index, so it indexes the row list directly.
        return viewRow < 0 ? -1 : table.convertRowIndexToModel(viewRow);
    }

    public int getSelectedRowIndex() {
        return getSelectedRow();
    }

    public void selectLastRow() {
        // The last row in view order; nothing happens when the table is empty.
        int last = table.getRowCount() - 1;
        if (last >= 0) {
            table.changeSelection(last, 0, false, false);
        }
    }

    /** Redraws the cells and the totals after the rows changed. */
    public void refresh() {
        // A running edit is dropped, not committed, so the editor cannot write its value into a
        // row the new data has moved or removed.
        if (table.isEditing() && table.getCellEditor() != null) {
            table.getCellEditor().cancelCellEditing();
        }
        model.fireTableDataChanged();
        refreshTotals();
    }

    public void refreshView() {
        refresh();
    }

    public void reloadTable() {
        refresh();
    }

    public void refreshData() {
        refresh();
    }

    public void refreshRows() {
        refresh();
    }

    /** Redraws and scrolls back to the first line. */
    public void refreshTable() {
        refresh();
        // Deferred until after the current event, so the scroll applies to the redrawn rows.
        SwingUtilities.invokeLater(new ScrollToTopRunnable(this));
    }

    private void refreshTotals() {
        boolean any = false;
        // The totals line shows when at least one column takes a total, and stays hidden when
        // there is no source.
        for (int c = 0; info != null && c < model.getColumnCount(); c++) {
            any |= info.showTotalForColumn(c);
        }
        totalsTable.setVisible(any);
        totalsModel.fireTableDataChanged();
    }

    /**
     * Total shown under a column: the number of lines for the first (serial) column, otherwise the
     * sum of the cells read as numbers (text that is no number counts zero); null when the column
     * takes no total.
     */
    static Object columnTotal(ReportInfo info, int rowCount, int column) {
        if (info == null || !info.showTotalForColumn(column)) {
            return null;
        }
        // Column 0 counts lines instead of summing. Example: 3 lines gives 3, whatever the cells
        // hold.
        if (column == 0) {
            return rowCount;
        }
        // Example: cells "10", "2.5" and "x" give 12.5.
        BigDecimal sum = BigDecimal.ZERO;
        for (int row = 0; row < rowCount; row++) {
            sum = sum.add(NumberUtil.toDecimal(info.getValueAt(row, column)));
        }
        return sum;
    }

    public JTable getTable() {
        return table;
    }

    /** The table model the JTable shows (rows read through the ReportInfo). */
    public AbstractTableModel getTableModel() {
        return model;
    }

    public JTable getFocusComponent() {
        return table;
    }

    public JPopupMenu getPopupMenu() {
        return popupMenu;
    }

    /**
     * Readies the right-click menu for the items a screen adds: a separator after the table's own
     * items, put in once however often this is called.
     */
    public void preparePopupMenu() {
        if (!popupPrepared) {
            popupMenu.addSeparator();
            popupPrepared = true;
        }
    }

    /** Sets the width of one column (by model index): preferred width and the widest it may be. */
    public void setColumnWidth(int column, int width, int maxWidth) {
        TableColumn tableColumn = columnByModelIndex(column);
        if (tableColumn != null) {
            tableColumn.setPreferredWidth(width);
            // The maximum is never below the preferred width. Example: width 80 with maxWidth 50
            // gives a maximum of 80.
            tableColumn.setMaxWidth(Math.max(width, maxWidth));
        }
    }

    public void setColumnWidths(int column, int width, int maxWidth) {
        setColumnWidth(column, width, maxWidth);
    }

    public void setColumnRenderer(int column, TableCellRenderer renderer) {
        TableColumn tableColumn = columnByModelIndex(column);
        if (tableColumn != null) {
            tableColumn.setCellRenderer(renderer);
        }
    }

    public void setColumnEditor(int column, TableCellEditor editor) {
        TableColumn tableColumn = columnByModelIndex(column);
        if (tableColumn != null) {
            tableColumn.setCellEditor(editor);
        }
    }

    private TableColumn columnByModelIndex(int column) {
        // Hidden columns are searched too, so attributes set on them stay when they are shown
        // again.
        for (Object c : columns) {
            if (((TableColumn) c).getModelIndex() == column) {
                return (TableColumn) c;
            }
        }
        // When no recorded column has this model index, the index is used as a view position.
        return column < table.getColumnModel().getColumnCount()
                ? table.getColumnModel().getColumn(column) : null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // isCellEditable checks this panel's enabled state, so disabling the panel also stops cell
        // edits.
        table.setEnabled(enabled);
    }

    @Override
    public void requestFocus() {
        table.requestFocus();
    }

    @Override
    public void addFocusListener(java.awt.event.FocusListener listener) {
        // The table is still null while JPanel's constructor runs; listeners added then go to the
        // panel itself.
        if (table == null) {
            super.addFocusListener(listener);
        } else {
            table.addFocusListener(listener);
        }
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

    /** Right button released: selects the line under the mouse and shows the menu. */
    void onMenuReleased(MouseEvent e) {
        if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
            int row = table.rowAtPoint(e.getPoint());
            // A right-click on a line already selected keeps a multi-line selection; any other
            // line becomes the only selection.
            if (row >= 0 && !table.isRowSelected(row)) {
                table.changeSelection(row, 0, false, false);
            }
            popupMenu.show(table, e.getX(), e.getY());
        }
    }

    /** Opens the column chooser. */
    void onChooseColumns() {
        columnSelector.show(table, 0, 0);
    }

    /** Asks the ReportInfo to reload its rows. */
    void onReload() {
        if (info != null) {
            // The source reloads first and then the table redraws, so the redraw shows the
            // reloaded rows.
            info.refreshTable();
        }
        refresh();
    }

    /** Table model over the rows, read through the ReportInfo. */
    private final class EntryModel extends com.as.interfaces.cellRenderer.TotalsTableModel {

        @Override
        public int getRowCount() {
            // Zero rows while no source is set, whatever the row list holds.
            return info == null ? 0 : rows.size();
        }

        @Override
        public int getColumnCount() {
            return info == null ? 0 : info.getVisibleColumnCount();
        }

        @Override
        public String getColumnName(int column) {
            return info.getColumnNames()[column];
        }

        @Override
        public Class getColumnClass(int column) {
            Class c = info.getcolumnClass(column);
            // A source that gives no class gets Object, so JTable picks its default renderer.
            return c == null ? Object.class : c;
        }

        @Override
        public Object getValueAt(int row, int column) {
            return info.getValueAt(row, column);
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Editing needs both the panel enabled and the source's consent.
            return isEnabled() && info.isCellEditable(row, column);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            info.setValueAt(value, row, column);
            // The row is redrawn, as an edit works out its other cells (amount, tax, total) again.
            fireTableRowsUpdated(row, row);
            // Totals are worked out again after each edit, so the totals line follows the changed
            // value.
            refreshTotals();
        }
    }

    /** One-line model holding the column totals. */
    private final class TotalsModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return 1;
        }

        @Override
        public int getColumnCount() {
            return model.getColumnCount();
        }

        @Override
        public Object getValueAt(int row, int column) {
            // Totals read the current row count of the main model, so they always match the lines
            // shown.
            Object total = columnTotal(info, model.getRowCount(), column);
            return total == null ? "" : total;
        }
    }
}
