/*
 * Attached by SelectionDialog to its value field as a focus listener; it holds that dialog and
 * overrides both focusGained and focusLost from FocusAdapter.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SelectionValueFocusListener  extends  FocusAdapter
{
    private SelectionDialog dialog;

    SelectionValueFocusListener (final SelectionDialog dialog)
    {
        super();
        this.dialog = dialog ;
      
    }

    @Override
    public final void focusGained (final FocusEvent evt)
    {
       
    }

    @Override
    public final void focusLost (final FocusEvent evt)
    {
       
    }
}
