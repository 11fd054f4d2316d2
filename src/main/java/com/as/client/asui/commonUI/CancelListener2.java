/*
 * Routes the Cancel button to the dialog's confirmClose, the same path Ctrl+W takes, so closing
 * always asks for confirmation first.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener2
    implements ActionListener
{
    private BarCodeAdvanceDialog dialog;

    CancelListener2(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        dialog.confirmClose();
    }

}
