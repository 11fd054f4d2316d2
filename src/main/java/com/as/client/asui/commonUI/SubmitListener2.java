/*
 * Routes the Submit button to the dialog's submit, the same path Ctrl+S takes, which builds the
 * options and disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener2
    implements ActionListener
{
    private BarCodeAdvanceDialog dialog;

    SubmitListener2(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        dialog.submit();
    }
}
