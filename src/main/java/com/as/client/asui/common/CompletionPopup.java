/*
 * Popup window that lists the host's items in a filterable, sortable table and feeds a chosen row
 * back into the host's text field. The constructor builds the table and wires the listeners:
 * click, focus and key listeners on the table, the column settings saver on its header, and a
 * filter listener on the host field's document. The sorter exists only after refreshTable has run,
 * so applyFilter and getFilteredItems depend on an earlier refresh. Selection and filtering work
 * on view rows, which the sorter converts to model rows of the host's item list.
 */
package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

import com.as.client.asui.commonUI.CompletionPaneSizeDialog;
import com.as.common.utils.PreferenceStore;
import com.as.common.utils.QuoteForRegex;
import com.as.interfaces.utilities.ColorUtils;

final class CompletionPopup extends JWindow
{
    /**
     * Shared with the listeners, which reach the text field, the reasons model and the selected
     * index through it.
     */
    final SelectionBox host;
    JScrollPane scrollPane;
    JTable table;
    private ColumnSettingsSaver columnSaver = null;
    /**
     * Each refreshTable replaces the sorter, so the new sorter has no row filter until applyFilter
     * runs again.
     */
    TableRowSorter<CompletionTableModel> sorter;
    private CompletionTableModel model;


    public CompletionPopup( SelectionBox host, Window parent )
    {
        super( parent );
        this.host = host;

        model = new CompletionTableModel( host );

        table = new JTable();
        scrollPane = new JScrollPane();

        columnSaver = new ColumnSettingsSaver( host );
        table.addMouseListener( new CompletionClickListener( this ) );
        table.getTableHeader()
             .addMouseMotionListener( columnSaver );
        table.addFocusListener( new CompletionFocusListener( this ) );
        table.addKeyListener( new CompletionKeyListener( this ) );
        scrollPane.setViewportView( table );

        Dimension preferredScrollPaneSize = scrollPane.getPreferredSize();
        // Room for ten rows plus 23 pixels: with a row height of 16, the view is 183 pixels high.
        preferredScrollPaneSize.height = 10 * table.getRowHeight() + 23;
        preferredScrollPaneSize.width = PreferenceStore.getInstance()
                                                       .adjustWidth( preferredScrollPaneSize.width );

        table.setBackground( ColorUtils.parseColor( "FFFFEE" ) );
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );

        scrollPane.setPreferredSize( preferredScrollPaneSize );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        table.setShowHorizontalLines( false );
        add( scrollPane );

        host.textField.getDocument()
                      .addDocumentListener( new CompletionFilterListener( this ) );

        setAlwaysOnTop( true );

        Dimension preferredPopupSize = getPreferredSize();
        // Uses the width stored under CompletionPaneSizeDialog.WIDTH_KEY, or 300 when no positive
        // width is stored, before adjustWidth.
        int savedWidth = PreferenceStore.getInstance()
                                        .getIntPreference( CompletionPaneSizeDialog.WIDTH_KEY );
        preferredPopupSize.width = PreferenceStore.getInstance()
                                                  .adjustWidth( savedWidth > 0 ? savedWidth : 300 );
        setPreferredSize( preferredPopupSize );
        pack();
    }


    public final String getSelectedText()
    {
        // host.selectedIndex is a model row, so the value is read without view conversion.
        return host.reasonsModel.getCellValue( host.selectedIndex,
                                               0,
                                               host.getSearchKey() )
                                .toString();
    }


    /**
     * Builds the visible items in view order by mapping each view row to its model element: items
     * a, b, c with b filtered out give a, c. Returns an empty Vector when the host has no items.
     */
    public final Vector getFilteredItems()
    {
        Vector items = new Vector();
        if ( host.reasonsModel.getItems( host.getSearchKey() ) != null
             && host.reasonsModel.getItems( host.getSearchKey() )
                                 .size() > 0 )
        {
            for ( int i = 0 ; sorter.getViewRowCount() > i ; i++ )
            {
                items.add( host.reasonsModel.getItems( host.getSearchKey() )
                                            .elementAt( sorter.convertRowIndexToModel( i ) ) );
            }
        }
        return items;
    }


    /**
     * Showing the popup also selects the host's chosen row, converted from model to view index, or
     * the first row when nothing is chosen.
     */
    @Override
    public final void requestFocus()
    {
        setVisible( true );
        host.popup.table.changeSelection( host.selectedIndex >= 0 ? host.popup.table.convertRowIndexToView( host.selectedIndex )
                                                                  : 0,
                                          0,
                                          false,
                                          false );
    }


    final void refreshTable()
    {
        table.setModel( model );
        if ( host.reasonsModel != null )
        {
            table.setFillsViewportHeight( true );

            if ( table.getColumnCount() > 0
                 && getItems() != null
                 && !getItems().isEmpty() )
            {
                table.getColumnModel()
                     .getColumn( 0 )
                     .setHeaderValue( table.getColumnModel()
                                           .getColumn( 0 )
                                           .getHeaderValue()
                                      + " { " + getItems().size() + " } " );
            }
            table.setModel( model );

            sorter = new TableRowSorter<CompletionTableModel>( model );
            table.setRowSorter( sorter );
            // JTable takes a null event as a whole-table change: the selection is cleared, the
            // sorter is told everything changed, and auto-created columns are rebuilt from the
            // model.
            model.fireTableChanged( null );

            host.reasonsModel.sortByName( table );

            // load Saved Settings when table started
            if ( columnSaver.getSavedProperties( host.reasonsModel.getTitle() ) == null )
            {
                host.reasonsModel.handleTableUpdate( table,
                                                     host.getSearchKey() );
            } else
            {
                // Restore Column Ordering.
                columnSaver.restoreColumnOrder( host.reasonsModel.getTitle() );
                // load Column Width
                columnSaver.loadColumnWidths( host.reasonsModel.getTitle() );
            }
        }
    }


    /**
     * Counts all model rows, not only the rows the filter leaves visible.
     */
    public final int getRowCount()
    {
        return model.getRowCount();
    }


    final Vector getItems()
    {
        return host.reasonsModel.getItems( host.getSearchKey() );
    }


    /**
     * Returns the position of item in the host's item list, found with equals, or -1 when there is
     * no list.
     */
    public final int indexOf2( Object item )
    {
        if ( host.reasonsModel.getItems( host.getSearchKey() ) != null )
        {
            return host.reasonsModel.getItems( host.getSearchKey() )
                                    .indexOf( item );
        } else
        {
            return -1;
        }
    }


    void applyFilter()
    {
        String filter = null;
        try
        {
            // Contains search matches the typed text anywhere, ignoring case; otherwise the
            // pattern is anchored at the start. The text is quoted so its characters match
            // literally, and regexFilter with no column indexes tests every column: with prefix
            // search, "ab" matches "Abc" but not "cab".
            filter = AppContext.getSettings()
                               .isContainsSearch() ? "(?i)" : "(?i)^";
            sorter.setRowFilter( RowFilter.regexFilter( filter
                                                        + QuoteForRegex.quoteForRegex( host.textField.getText()
                                                                                                     .trim() ) ) );
            if ( !host.textField.getText()
                                .isEmpty()
                 && sorter.getViewRowCount() > 0 )
            {
                // Non-empty text selects the first visible row, so a match stays selected as the
                // user types.
                table.setRowSelectionInterval( 0, 0 );
            }
            if ( table.getColumnCount() > 0
                 && getItems() != null
                 && !getItems().isEmpty() )
            {
                // The first header shows the model's first column name followed by the visible
                // count, such as " { 3 } " when three rows pass the filter.
                table.getColumnModel()
                     .getColumn( 0 )
                     .setHeaderValue( host.reasonsModel.getColumnNames()[ 0 ]
                                      + " { " + sorter.getViewRowCount() + " } " );

                table.updateUI();
            }
        }
        catch ( final PatternSyntaxException pse )
        {
            pse.printStackTrace();
        }
    }


    void selectCurrentRow()
    {
        try
        {
            // Nothing happens when no row is selected. Setting the text fires
            // CompletionFilterListener, so the filter runs again with the chosen value before
            // applySelection.
            if ( table.getSelectedRow() >= 0 )
            {
                host.selectedIndex = table.convertRowIndexToModel( table.getSelectedRow() );
                host.textField.setText( host.reasonsModel.getCellValue( host.selectedIndex,
                                                                        0,
                                                                        host.getSearchKey() )
                                                         .toString() );
                host.applySelection();
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }


    /**
     * Stores the new items in the reasons model, then rebuilds the table, sorter and header
     * through refreshTable.
     */
    void updateItems( Vector items )
    {
        host.reasonsModel.setItems( items );
        refreshTable();
    }
}
