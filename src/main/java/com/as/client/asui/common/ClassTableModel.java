/*
 * Supplies a one-column table of class names with an optional leading "All" row. Rows pass through
 * the AppSettings owner's prepareRows, whose flag says whether that entry is included. Display
 * reads the vector given at construction, while name lookup reads a second reference that setItems
 * and refreshFromPanel can repoint.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.ClassRecord;
import com.as.interfaces.AppTableModel;

final class ClassTableModel
   implements AppTableModel
{

    private AppSettings owner;
    private Vector      source;
    private Vector<ClassRecord>      rows;

    ClassTableModel( AppSettings x, Vector r )
    {
        owner = x;
        source = r;
        // Both references start as the same vector, and only rows is repointed later.
        rows = source;
    }

	@Override
	public final int getColumnCount()
    {
        return 1;
    }

	@Override
	public final Object getCellValue( int r, int c, boolean header )
    {
        // with the "All" entry shown, row 0 is that entry
        if( header && r == 0 )
            return 0 != c ? null : "All";
        // The header flag also tells getItems whether to include the "All" entry, so indices stay
        // aligned with row 0 being that entry.
        ClassRecord classObj = (ClassRecord)getItems( header ).elementAt( r );
        switch( c )
        {
        case 0:
            return classObj.getName();
        }
        return "";
    }

    @Override
    public final String[] getColumnNames()
    {
        return (new String[]{ "Name" });
    }

	@Override
	public final Class getColumnClass( int columnIndex )
    {
        Class types[] = { String.class };
        // Only index 0 exists, and any other index throws ArrayIndexOutOfBoundsException.
        return types[columnIndex];
    }

	@Override
	public final Vector getItems( boolean shortenIfAdmin )
    {
        return owner.prepareRows( source, shortenIfAdmin );
    }

	@Override
	public final void setItems( Vector v )
    {
        rows = v;
    }

	@Override
	public final Object findItemByName( String rowId, boolean includeAll )
    {
        // Matches "all" in any letter case, but only when the "All" row is included; a null rowId
        // throws NullPointerException here.
        if( rowId.toLowerCase().equals( "all" ) && includeAll )
            return "All";
        Vector rws = owner.prepareRows( rows, includeAll );
        // Starting at 1 skips the "All" entry at row 0; names compare case-sensitively and the
        // first match wins.
        for( int i = ( includeAll ? 1 : 0 ); i < rws.size(); i++ )
            if( rowId.equals( ( (ClassRecord)rws.elementAt( i ) ).getName() ) )
                return rws.elementAt( i );

        return null;
    }

	@Override
	public final void sortByName( JTable t )
    {
        RowSorter sorter = t.getRowSorter();
        sorter.toggleSortOrder( 0 );
    }

	@Override
	public final String getTitle()
    {
        return "Class List";
    }

	@Override
	public final void handleTableUpdate( JTable table, boolean includeAll ) {}

	@Override
	public final void refreshFromPanel( Vector v, JPanel panel, boolean includeAll )
    {
        String type = ( (SelectionBox)panel ).getModel().getTitle();
        // The panel must be a SelectionBox; rows are rebuilt from source, not from v, and only
        // when the title matches this model's.
        if( type.equals( "Class List" ) )
            rows = owner.prepareRows( source, includeAll );
    }

}
