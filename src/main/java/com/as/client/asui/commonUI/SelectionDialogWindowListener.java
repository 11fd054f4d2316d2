/*
 * Runs when the user closes the selection dialog's window; the dialog does nothing on close by
 * itself, so this disposes it and calls onClose without asking.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SelectionDialogWindowListener  extends WindowAdapter
{
    private SelectionDialog dialog;

    SelectionDialogWindowListener (final SelectionDialog dialog)
    {
        super();
        this.dialog = dialog ;
     
    }

    @Override
    public final void windowClosing (final WindowEvent evt)
    {
        dialog.dispose();
        dialog.callback.onClose();
    }
}
