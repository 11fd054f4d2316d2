/*
 * Table model that holds no data of its own: every call reads the host's reasonsModel, with rows
 * from the item list under the host's current search key. Column names, classes and count also
 * come from the reasons model. A change to the items or the search key shows up once the table
 * receives a change event.
 */
package com.as.client.asui.common;

import javax.swing.table.AbstractTableModel;

public final class CompletionTableModel extends AbstractTableModel
{
    private SelectionBox host;

    public CompletionTableModel( SelectionBox host )
    {
        super();
        this.host = host;
    }


    @Override
    public final int getRowCount()
    {
        // A missing item list counts as zero rows.
        if ( host.reasonsModel.getItems( host.getSearchKey() ) == null )
        {
            return 0;
        } else
        {
            return host.reasonsModel.getItems( host.getSearchKey() )
                                    .size();
        }
    }


    @Override
    public final int getColumnCount()
    {
        return host.reasonsModel.getColumnCount();
    }


    @Override
    public final String getColumnName( int index )
    {
        return host.reasonsModel.getColumnNames()[ index ];
    }


    @Override
    public final Object getValueAt( int rowIndex, int columnIndex )
    {
        // Row indexes here are model rows; the popup's sorter maps view rows to them.
        return host.reasonsModel.getCellValue( rowIndex,
                                               columnIndex,
                                               host.getSearchKey() );
    }


    @Override
    public final Class getColumnClass( int columnIndex )
    {
        return host.reasonsModel.getColumnClass( columnIndex );
    }
}
