/*
 * Supplies a three-column table of book entries (ID, Name, C Name) with an optional leading "All"
 * row, passing rows through the AppSettings owner's prepareRows. Display and lookup both read the
 * rows vector, which setItems and refreshFromPanel can repoint. Lookup matches by numeric ID
 * rather than by name.
 */
package com.as.client.asui.common;

import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.RowSorter;

import com.as.common.messages.BookEntry;
import com.as.interfaces.AppTableModel;

final class MonthsTableModel
   implements AppTableModel
{

    private AppSettings owner;
    private Vector      source;
    private Vector<BookEntry>      rows;

    MonthsTableModel( AppSettings x, Vector r )
    {
        owner = x;
        source = r;
        rows = source;
    }

	@Override
	public final int getColumnCount()
    {
        return 3;
    }

    @Override
    public final String[] getColumnNames() {
        return (new String[]{ "ID", "Name", "C Name" });
    }

	@Override
	public final Object getCellValue( int r, int c, boolean header )
    {
        // with the "All" entry shown, row 0 is that entry
        if( header && r == 0 )
            return 0 != c ? null : "All";
        // The header flag also tells prepareRows whether to include the "All" entry, which keeps
        // row indices aligned.
        BookEntry entry = (BookEntry)getItems( header ).elementAt( r );
        switch( c )
        {
        case 0:
            return entry.getId();

        case 1:
            return entry.getName();

        case 2:
            return entry.getCName();
        }
        return "";
    }

    @Override
    public final Class getColumnClass( int columnIndex )
    {
        Class class1 = Long.class;
        Class types[] = { class1, String.class, String.class };
        // Index 0 is Long and indices 1 and 2 are String; any index above 2 throws
        // ArrayIndexOutOfBoundsException.
        return types[columnIndex];
    }

	@Override
	public final Vector getItems( boolean all )
    {
        return owner.prepareRows( rows, all );
    }

	@Override
	public final void setItems( Vector v )
    {
        rows = v;
    }

	@Override
	public final Object findItemByName( String rowId, boolean includeAll )
    {
        try
        {
            // A null rowId throws NullPointerException, which the catch below does not handle.
            if( rowId.toLowerCase().equals( "all" ) && includeAll )
                return "All";
            Vector rws = owner.prepareRows( rows, includeAll );
            // Starting at 1 skips the "All" row. rowId is parsed as a long, so "42" matches the
            // entry whose ID is 42, while "abc" ends in the catch and returns null.
            for( int i = ( includeAll ? 1 : 0 ); i < rws.size(); i++ )
                if( Long.valueOf( rowId ).longValue() == ( (BookEntry)rws.elementAt( i ) ).getId()
                    
                )
                    return rws.elementAt( i );
            return null;
        }
        catch( NumberFormatException e )
        {
            // Non-numeric text returns null here, and that includes "all" when the "All" row is
            // excluded.
            return null;
        }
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
        return "Months List";
    }

	@Override
	public final void handleTableUpdate( JTable table, boolean includeAll ) {}

	@Override
	public final void refreshFromPanel( Vector v, JPanel panel, boolean includeAll )
    {
        String type = ( (SelectionBox)panel ).getModel().getTitle();
        if( type.equals( "Months List" ) )
            rows = owner.prepareRows( v, includeAll );
    }

}
