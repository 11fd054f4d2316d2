package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableRowSorter;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import com.as.interfaces.ReportDataSource;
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

    /** The object that handles the report's table actions. */
    public void setReportHandler(Object handler) {
        this.reportHandler = handler;
    }

    /** Text of the title line over the table. */
    public void setText(String text) {
        titleLabel.setText(text);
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
        return tableModel.getColumnCount() - 1;
    }

    public void showPanel() {
        setVisible(true);
    }

    public void hidePanel() {
        setVisible(false);
    }
}
