/*
 * Handles Enter and Escape typed in the popup table. Enter copies the first-column value of a
 * visible row into the host text field and calls applySelection, or shows an error when the filter
 * leaves no rows. Escape hides the popup, returns focus to the field and cancels the popup on the
 * host.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class CompletionKeyListener extends KeyAdapter
{
    private CompletionPopup popup;


    CompletionKeyListener( CompletionPopup popup )
    {
        this.popup = popup;
    }


    @Override
    public final void keyTyped( KeyEvent e )
    {
        if ( e.getKeyChar() == '\n' )
        {
            if ( popup.getFilteredItems()
                      .size() > 0 )
            {
                // Uses the row above the selection, or the last row when the first is selected
                if ( popup.table.getSelectedRow() <= 0 )
                {
                    // JTable's default Enter action runs on key press and has already moved the
                    // selection down one row, wrapping from the last row to 0. In a 10-row view,
                    // Enter on row 3 reads row 3, and Enter on row 9 wraps to 0 and reads row 9.
                    popup.host.textField.setText( popup.host.reasonsModel.getCellValue( popup.table.convertRowIndexToModel( popup.getFilteredItems()
                                                                                                                                .size() - 1 ),
                                                                                        0,
                                                                                        popup.host.getSearchKey() )
                                                                         .toString() );
                } else
                {
                    popup.host.textField.setText( popup.host.reasonsModel.getCellValue( popup.table.convertRowIndexToModel( popup.table.getSelectedRow() - 1 ),
                                                                                        0,
                                                                                        popup.host.getSearchKey() )
                                                                         .toString()
                                                                         .trim() );
                }
                popup.host.applySelection();
            } else
            {
                // An empty filtered list shows an error over the scroll pane and leaves the text
                // unchanged.
                MessageDialogs.showError( popup.scrollPane,
                                          "No Data to select." );
            }
            return;
        }

        // on "escape" hide the popup
        if ( e.getKeyChar() == '\u001B' )
        {
            popup.setVisible( false );
            popup.host.textField.requestFocus();
            popup.host.cancelPopup( true );
        }
    }
}
