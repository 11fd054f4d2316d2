/*
 * Table model listing the ClassEntry transport classes held by AppState, with Id, class and name
 * columns. getItems and refreshFromPanel re-read AppState's list and filter it through
 * AppSettings. When withAll is true, row 0 is an "All" placeholder. Lookup by name parses the text
 * as an id.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.admin.ClassEntry;
import com.as.interfaces.AppTableModel;

final class TransportClassModel implements AppTableModel
{

    private Vector<ClassEntry> rows;
    private AppSettings helper;

    TransportClassModel(AppSettings helper)
    {
        this.helper = helper;
        // The initial rows are AppState's vector as returned, unfiltered, until refreshFromPanel
        // or setItems replaces them.
        rows =  AppState.getInstance().getTransportClasses();
    }

    @Override
    public int getColumnCount()
    {
        return 3;
    }
    @Override
    public Object getCellValue(int row, int column, boolean withAll)
    {
        // The placeholder row shows "All" only in column 0 and null elsewhere. Column indexes
        // above 2 fall through to "".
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
            // Reads a freshly filtered AppState list on each call, not the stored rows.
            ClassEntry payTerm = (ClassEntry) getItems(withAll).elementAt(row );
            switch (column)
            {
                case 0:
                    return payTerm.getId();
                case 1:
                    return payTerm.getClassName();
                case 2:
                    return payTerm.getName();
            }
        }
        return "";
    }

    @Override
    public String[] getColumnNames()
    {
        String[] labels =
        {
             "Id","Calss", "Name"
        };
        return labels;
    }

    @Override
    public Class getColumnClass(int columnIndex)
    {
        return Long.class;
    }

    @Override
    public Vector getItems(boolean withAll)
    {
        return helper.filterRows( AppState.getInstance().getTransportClasses(), withAll);
    }

    @Override
    public void setItems(Vector rows)
    {
        this.rows = rows;
    }

    /**
     * The name must parse through NumberUtil.toLong, so "7" returns the entry with id 7. The
     * search runs over the stored rows, filtered again, skipping index 0 when withAll is true.
     */
    @Override
    public Object findItemByName(String name,boolean withAll)
    {
        if (name.toLowerCase().equals("all") && withAll)
        {
            return "All";
        }
        Vector rows = helper.filterRows(this.rows, withAll);
        int startIndex = withAll ? 1 : 0;
        for (int i = startIndex; i < rows.size(); i++)
        {
            AppContext.getInstance();
            if (NumberUtil.toLong(name).longValue() == ((ClassEntry) rows.elementAt(i)).getId() )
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
     * Toggles the grid's RowSorter on column 0, the Id. A second call reverses the order.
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
     * The vector argument is not read, and rows are reloaded from AppState. Any SelectionBox
     * titled "Transport Model" matches, which is also the title TransportNameModel returns.
     */
    @Override
    public void refreshFromPanel(Vector vector,JPanel dropBox,boolean withAll)
    {
       String ac = ((SelectionBox) dropBox).getModel().getTitle();
       if(ac.equals(getTitle()))
       {
            this.rows = helper.filterRows(AppState.getInstance().getTransportClasses(), withAll);
       }
    }
}
