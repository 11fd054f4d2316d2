/*
 * One-column table model of transport names taken from AppContext's TransportEntry list. getItems
 * and refreshFromPanel re-read that list and filter it through AppSettings. When withAll is true,
 * row 0 is an "All" placeholder. findItemByName returns the first entry whose name matches
 * exactly.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.TransportEntry;
import com.as.interfaces.AppTableModel;

final class TransportNameModel implements AppTableModel
{

    private Vector<TransportEntry> rows;
    private AppSettings helper;

    TransportNameModel(AppSettings helper)
    {
        this.helper = helper;
        // The initial rows are AppContext's vector as returned, unfiltered, until refreshFromPanel
        // or setItems replaces them.
        rows =  AppContext.getInstance().getTransports();
    }

    @Override
    public int getColumnCount()
    {
        return 1;
    }
    @Override
    public Object getCellValue(int row, int column, boolean withAll)
    {
        // The placeholder row shows "All" in column 0. Any other column index returns null for it,
        // or "" for a real row.
        if (withAll && row == 0)
        {
            if (column == 0)
            {
                return "All";
            }
            return null;
        }
        else
        {
            // Reads a freshly filtered AppContext list on each call, not the stored rows.
            TransportEntry payTerm = (TransportEntry) getItems(withAll).elementAt(row );
            switch (column)
            {
                case 0:
                    return payTerm.getTransportName();
            }
        }
        return "";
    }

    @Override
    public String[] getColumnNames()
    {
        String[] labels =
        {
             "Transport Name"
        };
        return labels;
    }

    @Override
    public Class getColumnClass(int columnIndex)
    {
        return String.class;
    }

    @Override
    public Vector getItems(boolean withAll)
    {
        return helper.filterRows( AppContext.getInstance().getTransports(), withAll);
    }

    @Override
    public void setItems(Vector rows)
    {
        this.rows = rows;
    }

    /**
     * "all" in any case returns the "All" marker only when withAll is true. Other names must match
     * a transport name exactly, including case, or null is returned.
     */
    @Override
    public Object findItemByName(String name,boolean withAll)
    {
        if (name.toLowerCase().equals("all") && withAll)
        {
            return "All";
        }
        // The stored rows are filtered again, and the search starts at 1 when withAll is true so
        // the placeholder is skipped.
        Vector rows = helper.filterRows(this.rows, withAll);
        int startIndex = withAll ? 1 : 0;
        for (int i = startIndex; i < rows.size(); i++)
        {
            if (name.equals(((TransportEntry) rows.elementAt(i)).getTransportName() ))
            {
                return rows.elementAt(i);
            }
        }
        return null;
    }

    @Override
    public void handleTableUpdate(javax.swing.JTable Grid,boolean withAll) {
    }

    /**
     * Toggles the grid's RowSorter on the only column. A second call reverses the order.
     */
    @Override
    public void sortByName(JTable Grid) {

       RowSorter sorter = Grid.getRowSorter();
       sorter.toggleSortOrder(0);
    }

    @Override
    public String getTitle()
    {
        return "Transport Model";
    }

    /**
     * The vector argument is not read, and rows are reloaded from AppContext. Any SelectionBox
     * titled "Transport Model" matches, which is also TransportClassModel's title.
     */
    @Override
    public void refreshFromPanel(Vector vector,JPanel dropBox,boolean withAll)
    {
       String ac = ((SelectionBox) dropBox).getModel().getTitle();
       if(ac.equals(getTitle()))
       {
            this.rows = helper.filterRows(AppContext.getInstance().getTransports(), withAll);
       }
    }
}
