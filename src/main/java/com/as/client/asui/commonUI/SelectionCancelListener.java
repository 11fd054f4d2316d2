/*
 * Attached to the selection dialog's Cancel button, it calls confirmCancel, so clicking Cancel
 * asks the user first and closes only on a yes.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectionCancelListener implements ActionListener
{
    private SelectionDialog dialog;

    SelectionCancelListener (final SelectionDialog dialog)
    {
        this.dialog = dialog ;
     
    }

    @Override
    public final void actionPerformed (final ActionEvent evt)
    {
        dialog.confirmCancel();
    }
}
