/*
 * Saves the completion table's column widths and header order in a properties file, keyed by the
 * reasons model title plus "_WIDTH" or "_COL_NAMES". A drag on the table header saves the current
 * layout. CompletionPopup.refreshTable later calls getSavedProperties and, when both keys exist,
 * calls restoreColumnOrder before loadColumnWidths. Each save loads the whole file, sets one key
 * and rewrites the file, so keys stored for other titles are kept.
 */
package com.as.client.asui.common;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * The popup adds this to the table header as a mouse motion listener, so every step of a column
 * resize or reorder drag saves the layout again.
 */
final class ColumnSettingsSaver implements MouseMotionListener
{
    private SelectionBox host;


    ColumnSettingsSaver( SelectionBox host )
    {
        this.host = host;
    }


    @Override
    public final void mouseMoved( MouseEvent e )
    {
        // Do nothing
    }


    @Override
    public final void mouseDragged( MouseEvent e )
    {
        // Widths are never stored for the "Default Model" title; loadColumnWidths makes all
        // columns auto-resize for that title instead.
        if ( !host.reasonsModel.getTitle()
               .equals( "Default Model" ) )
        {
            String strWidths = null;
            Properties props = loadProperties( getSettingsFile() );

            // Save Column Widths
            for ( int i = 0 ; i < host.popup.table.getColumnModel()
                                                  .getColumnCount() ; i++ )
            {
                // Widths are joined in the column model's current view order, so dragged columns
                // are stored in their new places: widths 120, 80 and 200 give "120,80,200".
                if ( i == 0 )
                {
                    strWidths = host.popup.table.getColumnModel()
                                                .getColumn( i )
                                                .getWidth() + "";
                } else
                {
                    strWidths = strWidths + "," + host.popup.table.getColumnModel()
                                                                  .getColumn( i )
                                                                  .getWidth();
                }
            }

            saveProperty( getSettingsFile(),
                          props,
                          host.reasonsModel.getTitle() + "_WIDTH",
                          strWidths );
        }
        // Header names are stored on every drag, whatever the title, so the order can be restored
        // even where widths are not.
        saveColumnNames();
    }


    /**
     * Header texts are stored exactly as shown, including any " { n } " count that CompletionPopup
     * adds to the first header. restoreColumnOrder matches saved entries against the exact current
     * header text.
     */
    private void saveColumnNames()
    {
        String strHeaders = null;
        Properties props = loadProperties( getSettingsFile() );

        // Save Column Names
        for ( int i = 0 ; i < host.popup.table.getColumnModel()
                                              .getColumnCount() ; i++ )
        {
            if ( i == 0 )
            {
                strHeaders = host.popup.table.getColumnModel()
                                             .getColumn( i )
                                             .getHeaderValue()
                                             .toString() + "";
            } else
            {
                strHeaders = strHeaders
                             + ","
                             + host.popup.table.getColumnModel()
                                               .getColumn( i )
                                               .getHeaderValue()
                                               .toString();
            }
        }
        saveProperty( getSettingsFile(),
                      props,
                      host.reasonsModel.getTitle() + "_COL_NAMES",
                      strHeaders );
    }


    // Restore Column Widths
    public final void loadColumnWidths( String windowTitle )
    {
        try
        {
            Properties props = loadProperties( getSettingsFile() );
            String key = windowTitle + "_WIDTH";
            // With no widths stored for this title, the only changes are the scroll bar policy and
            // the "Default Model" case below.
            if ( props.getProperty( key ) != null )
            {
                // Widths apply by view position: "120,80" gives column 0 a preferred width of 120
                // and column 1 a width of 80, so the column order must already be restored.
                String[] widths = props.getProperty( key )
                                       .split( "," );
                for ( int i = 0 ; i < widths.length ; i++ )
                {
                    // On Swing's default column model, getColumn throws
                    // ArrayIndexOutOfBoundsException for an index past the last column. The catch
                    // below then ends the method, and the resize mode and scroll bar steps are
                    // skipped.
                    if ( host.popup.table.getColumnModel()
                                         .getColumn( i ) != null )
                    {
                        host.popup.table.getColumnModel()
                                        .getColumn( i )
                                        .setPreferredWidth( Integer.parseInt( widths[ i ] ) );
                    }
                }
                // Turning auto resize off keeps the restored widths and lets the table grow wider
                // than the view, with a horizontal scroll bar.
                host.popup.table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            }

            // This runs after the width step, so "Default Model" always ends with all columns
            // fitted to the view.
            if ( windowTitle.equals( "Default Model" ) )
            {
                host.popup.table.setAutoResizeMode( JTable.AUTO_RESIZE_ALL_COLUMNS );
            }

            host.popup.scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        }
        catch ( ArrayIndexOutOfBoundsException ex )
        {
            ex.printStackTrace();
        }
    }


    // Restore Column Ordering
    public final void restoreColumnOrder( String windowTitle )
    {
        try
        {
            Properties props = loadProperties( getSettingsFile() );
            String pos = windowTitle + "_COL_NAMES";
            // For each saved name at position i, the code scans the columns from i onward and
            // moves a column whose header equals that name to i. For saved "B,A" and current order
            // A,B, i=0 finds B at 1 and moves it to 0. Names with no matching column leave the
            // order unchanged.
            if ( props.getProperty( pos ) != null )
            {
                String[] orderedNames = props.getProperty( pos )
                                             .split( "," );
                for ( int i = 0 ; i < orderedNames.length ; i++ )
                {
                    if ( orderedNames[ i ] != null
                         && !orderedNames[ i ].isEmpty() )
                    {
                        for ( int j = 0 ; j < host.popup.table.getColumnModel()
                                                              .getColumnCount() ; j++ )
                        {
                            TableColumn column = host.popup.table.getColumnModel()
                                                                 .getColumn( j );
                            if ( i <= j )
                            {
                                if ( column != null && orderedNames[ i ].equals( column.getHeaderValue()
                                                                                       .toString() ) )
                                {
                                    host.popup.table.getColumnModel()
                                                    .moveColumn( j, i );
                                }
                            }
                        }
                    }
                }
            }
        }
        catch ( ArrayIndexOutOfBoundsException ex )
        {
            ex.printStackTrace();
        }
    }


    public final Properties getSavedProperties( String windowTitle )
    {
        try
        {
            Properties props = loadProperties( getSettingsFile() );

            String strProp = windowTitle + "_COL_NAMES";
            String strProp1 = windowTitle + "_WIDTH";
            // Returns the file's keys only when both the width and name keys exist for the title,
            // and null otherwise; refreshTable takes null to mean there is no saved layout.
            if ( props.getProperty( strProp ) == null
                 || props.getProperty( strProp1 ) == null )
            {
                props = null;
            }
            return props;
        }
        catch ( ArrayIndexOutOfBoundsException ex )
        {
            ex.printStackTrace();
        }
        return null;
    }


    private static File getSettingsFile()
    {
        // The directory is the "netbeans.user" system property plus "CompletionUiSetting" and is
        // created on first use; the file name is joined to it with a backslash.
        File dir = new File( System.getProperty( "netbeans.user" )
                             + System.getProperty( "file.separator" )
                             + "CompletionUiSetting" );
        if ( !dir.exists() )
        {
            dir.mkdir();
        }

        File settingsFile = new File( dir.getAbsoluteFile()
                                      + "\\CompletionUiBundle.properties" );
        return settingsFile;
    }


    private static Properties loadProperties( File file )
    {
        InputStream in = null;
        Properties props = new Properties();
        try
        {
            // A missing file gives an empty Properties, so first use starts with no saved keys.
            if ( file.exists() )
            {
                in = new FileInputStream( file );
                props.load( in );
                in.close();
            }
        }
        catch ( IOException ioe )
        {
            System.out.println( "I/O Exception." );
            ioe.printStackTrace();
        }
        return props;
    }


    private static void saveProperty( File file, Properties props, String key, String value )
    {
        try
        {
            // Opening the stream empties the file at once; other keys survive only because props
            // holds everything loadProperties read.
            OutputStream out = new FileOutputStream( file );
            props.setProperty( key, value );
            props.save( out, "" );
            out.close();
        }
        catch ( IOException ioe )
        {
            // A write error is printed and the drag goes on; the settings are not saved.
            System.out.println( "I/O Exception." );
            ioe.printStackTrace();
        }
    }
}
