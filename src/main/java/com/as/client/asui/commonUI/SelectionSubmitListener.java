/*
 * Attached to the selection dialog's Submit button, it calls submitSelection, which only notifies
 * the callback and leaves the dialog open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionSubmitListener  implements ActionListener
{
    private SelectionDialog dialog;

    SelectionSubmitListener (final SelectionDialog dialog)
    {
        this.dialog = dialog ;
     
    }

    @Override
    public final void actionPerformed (final ActionEvent evt)
    {
        dialog.submitSelection();
    }
}
