/*
 * A double left-click on a popup row clears the host text field and then selects the row. Clearing
 * the field fires the filter listener, so the filter is reapplied before selectCurrentRow reads
 * the selection.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CompletionClickListener extends MouseAdapter
{
    private CompletionPopup popup;


    CompletionClickListener( CompletionPopup popup )
    {
        this.popup = popup;
    }


    @Override
    public final void mouseClicked( final MouseEvent e )
    {
        // Double click selects the current row
        if ( e.getButton() == MouseEvent.BUTTON1
             && e.getClickCount() == 2 )
        {
            popup.host.textField.setText( "" );
            popup.selectCurrentRow();
        }
    }


    @Override
    public final void mouseReleased( MouseEvent e )
    {
        // Do nothing
    }
}
