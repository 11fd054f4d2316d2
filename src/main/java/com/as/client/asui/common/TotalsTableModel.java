/*
 * Serves a read-only Swing table over a Vector of SummaryRow objects, with three columns: label,
 * description and BigDecimal amount. The row Vector is created lazily by insertRow. Until then,
 * getRowCount and clearRows treat the missing Vector as empty, while getValueAt needs rows to
 * exist.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

final class TotalsTableModel extends AbstractTableModel
{

    TotalsTableModel(AllocationPanel allocationpanel)
    {
        columnClasses = (new Class[] {
            String.class, java.lang.String.class, java.math.BigDecimal.class
        });
    }

    // Package-visible entry point used by the owning panel
    TotalsTableModel(AllocationPanel allocationpanel, byte unused)
    {
        this(allocationpanel);
    }

    public final boolean isCellEditable(int row, int col)
    {
        return false;
    }

    public final void clearRows()
    {
        if(rows != null)
            rows.clear();
    }

    public final void setColumnNames(String names[])
    {
        columnNames = names;
    }

    public final void setColumnCount(int count)
    {
        columnCount = 3;
    }

    public final int getRowCount()
    {
        if(rows == null)
            return 0;
        else
            return rows.size();
    }

    public final Class getColumnClass(int col)
    {
        return columnClasses[col];
    }

    public final String getColumnName(int c)
    {
        // setColumnNames must run first; an index past the supplied names yields null instead of
        // an out-of-range error.
        if(c < columnNames.length)
            return columnNames[c];
        else
            return null;
    }

    public final int getColumnCount()
    {
        if(columnCount >= 0)
            return columnCount;
        else
            return columnNames.length;
    }

    public final void insertRow(int rowIndex, Object rowElement)
    {
        if(rows == null)
            rows = new Vector();
        rows.add(rowIndex, rowElement);
        // Notifying listeners of the one-row insert at rowIndex lets an attached JTable refresh.
        // rowIndex must lie between 0 and the current size, as Vector.add requires.
        fireTableRowsInserted(rowIndex, rowIndex);
    }

    public final void removeRow(int rowIndex)
    {
        if(rowIndex != rows.size())
        {
            rows.remove(rowIndex);
            if(rows.size() == 1)
                rows.remove(0);
        }
        fireTableDataChanged();
    }

    /** The name the allocation panel uses for removeRow. */
    public final void deleteRow(int rowIndex)
    {
        removeRow(rowIndex);
    }

    public final Object getValueAt(int row, int col)
    {
        // Each stored element must be a SummaryRow, or this cast throws ClassCastException.
        com.as.common.SummaryRow vr = (com.as.common.SummaryRow)rows.elementAt(row);
        switch(col)
        {
        // Columns beyond the three known ones render as an empty string.
        default:
            return "";

        case 0:
            // A null or empty label shows as "Total"; for example, a summary row whose label is ""
            // displays Total in column 0.
            if(vr.getLabel() != null && !vr.getLabel().equals(""))
                return vr.getLabel();
            else
                return "Total";

        case 1:
            return vr.getDescription();

        case 2:
            return vr.getAmount();
        }
    }

    private String columnNames[];
    private int columnCount;
    Vector rows;
    private Class columnClasses[];
}
