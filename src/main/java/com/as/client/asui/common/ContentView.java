package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.RowFilter;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperPrint;

import com.as.interfaces.ReportDataSource;
import com.as.report.ReportViewer;
import com.as.interfaces.UiFiles.ReportInfo;
import com.as.interfaces.UiFiles.ReportTableModel;

/**
 * Report table: an EntryTable shown by report screens, with a title line, a button strip, a
 * sortable view and printing of the visible columns through JasperReports.
 */
public class ContentView extends EntryTable {

    /** Background of an editable cell that has the focus. */
    Color selectionColor = new Color(255, 255, 204);
    /** The model the table shows. */
    AbstractTableModel tableModel;
    private final JLabel titleLabel = new JLabel();
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
    private final JButton tableButton = new JButton("Columns");
    private ReportDataSource dataSource;
    private Object reportHandler;

    /**
     * Creates an empty report table.
     */
    public ContentView() {
        // Sorting, filtering, printing and getLastColumnIndex all use the model captured here.
        tableModel = getTableModel();
        add(titleLabel, BorderLayout.NORTH);
        buttonPanel.add(tableButton);
        tableButton.addActionListener(new ContentViewTableButtonListener(this));
        // The report's pivots: a cross-tab chart and a flexible report of its rows.
        javax.swing.JMenuItem crossTab = new javax.swing.JMenuItem("Cross Tab");
        // Every click builds a new cross-tab dialog over all rows, whatever is selected.
        crossTab.addActionListener(e -> new CrossTabDialog(getRows(), getTable(), getParentNode(), false).showForType("CrossTab"));
        javax.swing.JMenuItem flexible = new javax.swing.JMenuItem("Flexible Report");
        // The dialog reads the selected rows by position for as many rows as it is handed: the
        // selection's rows when there is one, else all.
        flexible.addActionListener(e -> FlexibleReportDialog.getInstance(getTable().getSelectedRowCount() > 0 ? getSelectedRows() : getRows(),
                getTable(), getParentNode(), true));
        getPopupMenu().add(crossTab);
        getPopupMenu().add(flexible);
    }

    /** Shows the rows of a report model. */
    public void setReportModel(ReportTableModel model) {
        setReportInfo(model);
    }

    public void register(ReportTableModel model) {
        setReportInfo(model);
    }

    public void setTableModel(ReportTableModel model) {
        setReportInfo(model);
    }

    public void setTableData(ReportInfo info) {
        setReportInfo(info);
    }

    /** Stops showing the given report model. */
    public void release(ReportTableModel model) {
        detachModel(model);
    }

    public void removeReportInfo(ReportInfo info) {
        detachModel(info);
    }

    /** Where report rows are read from; used when it also describes the columns. */
    public void setDataSource(ReportDataSource source) {
        this.dataSource = source;
        if (source instanceof ReportInfo) {
            setReportInfo((ReportInfo) source);
        }
    }

    /** The object that handles the report's table actions. */
    public void setReportHandler(Object handler) {
        this.reportHandler = handler;
    }

    public void setRowData(Vector rows) {
        setRows(rows);
    }

    public void setItems(Vector rows) {
        setRows(rows);
    }

    public Vector getSelectedItems() {
        return getSelectedRows();
    }

    public Vector getSelectedRecords() {
        return getSelectedRows();
    }

    public Vector getSelectedRowData() {
        return getSelectedRows();
    }

    /** Same as setColumnWidth. */
    public void setLayout(int column, int width, int maxWidth) {
        setColumnWidth(column, width, maxWidth);
    }

    public void setCellRenderer(int column, TableCellRenderer renderer) {
        setColumnRenderer(column, renderer);
    }

    /** Lets the user sort by clicking a header. */
    public void setSortable(boolean sortable) {
        // A sorter is tied to the model it was built on. Passing false removes sorting and any row
        // filter along with it.
        getTable().setRowSorter(sortable ? new TableRowSorter<AbstractTableModel>(tableModel) : null);
    }

    /**
     * Text of the title line over the table; only the rows with that text in a cell, letter case
     * ignored, are shown.
     */
    public void setText(String text) {
        titleLabel.setText(text);
        // The row filter needs a TableRowSorter, so one is installed when sorting is off or a
        // different kind of sorter is set. Pattern.quote makes characters such as '.' or '(' match
        // literally, and (?i) ignores letter case. Empty text matches every row.
        if (!(getTable().getRowSorter() instanceof TableRowSorter)) {
            setSortable(true);
        }
        ((TableRowSorter) getTable().getRowSorter()).setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
    }

    public JPanel getButtonPanel() {
        return buttonPanel;
    }

    public JButton getTableButton() {
        return tableButton;
    }

    public JPopupMenu getMenu() {
        return getPopupMenu();
    }

    /** Model index of the last column of the table. */
    public int getLastColumnIndex() {
        // Returns -1 when the model has no columns.
        return tableModel.getColumnCount() - 1;
    }

    public void showPanel() {
        setVisible(true);
    }

    public void hidePanel() {
        setVisible(false);
    }

    /**
     * Prints the visible columns and rows, landscape when true, through the table report printer,
     * and shows the result in the report viewer.
     */
    public void printTable(boolean landscape) {
        ReportInfo info = getParentNode();
        // With no parent report, the title is empty.
        String title = info == null ? "" : info.getReportTitle();
        // Portrait is passed as the inverse of landscape. A fresh ViewDataSource is built for each
        // print, so reading starts from the first row every time.
        JasperPrint print = new TableReportPrinter().print(this, title, new ViewDataSource(), !landscape, false, true,
                AppContext.getInstance().getCompanyName(), new Vector());
        // A null print opens no viewer.
        if (print != null) {
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle(title);
            viewer.setVisible(true);
        }
    }

    /** Rows in view order, each field the text of the column with that header. */
    private final class ViewDataSource implements JRDataSource {

        /**
         * Starts before the first row, because next is called before any field is read.
         */
        private int viewRow = -1;

        @Override
        public boolean next() {
            viewRow++;
            // Counts view rows, so only rows that pass the filter are printed, in their sorted
            // order.
            return viewRow < getTable().getRowCount();
        }

        @Override
        public Object getFieldValue(JRField field) {
            // Maps the view position back to the model row, since sorting and filtering reorder
            // the view.
            int modelRow = getTable().convertRowIndexToModel(viewRow);
            for (int c = 0; c < tableModel.getColumnCount(); c++) {
                // Matches the report field name exactly against the column header, and the first
                // match wins. A name that matches no header prints as empty text.
                if (tableModel.getColumnName(c).equals(field.getName())) {
                    Object value = tableModel.getValueAt(modelRow, c);
                    // Null cells print as empty text.
                    return value == null ? "" : value.toString();
                }
            }
            return "";
        }
    }
}
