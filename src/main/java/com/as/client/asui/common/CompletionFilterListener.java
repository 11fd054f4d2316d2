/*
 * Every change to the host text field's document, whether an insert, a removal or an attribute
 * change, runs the popup's applyFilter, so the visible rows follow the typed text.
 */
package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class CompletionFilterListener implements DocumentListener
{
    private CompletionPopup popup;


    CompletionFilterListener( CompletionPopup popup )
    {
        this.popup = popup;
    }


    @Override
    public final void insertUpdate( DocumentEvent e )
    {
        popup.applyFilter();
    }


    @Override
    public final void removeUpdate( DocumentEvent e )
    {
        popup.applyFilter();
    }


    @Override
    public final void changedUpdate( DocumentEvent e )
    {
        popup.applyFilter();
    }
}
