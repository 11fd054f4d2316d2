/*
 * Whenever the table loses focus, the popup hides and focus returns to the host's text field;
 * gaining focus does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CompletionFocusListener extends FocusAdapter
{
    private CompletionPopup popup;


    CompletionFocusListener( CompletionPopup popup )
    {
        this.popup = popup;
    }


    @Override
    public final void focusGained( FocusEvent e )
    {
        // Do nothing
    }


    @Override
    public final void focusLost( FocusEvent e )
    {
        popup.setVisible( false );
        popup.host.textField.requestFocus();
    }
}
