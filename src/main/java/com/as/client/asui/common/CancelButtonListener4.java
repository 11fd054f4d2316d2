/*
 * Handles the Cancel button of the support mail dialog. It asks for confirmation and, only when
 * askConfirmation returns 0, clears the form and disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener4 implements ActionListener
{
    private SupportMailDialog dialog=null;

    CancelButtonListener4(SupportMailDialog dialog)
    {
        this.dialog=dialog;
    }
    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        // The parent is null and the return value is compared only with 0. Any other value leaves
        // the dialog open with its text intact.
        int confirmation=MessageDialogs.askConfirmation(null,"Do you want to close this Form ","Cancel");
        if(confirmation==0)
        {
            dialog.clearForm();
            dialog.dispose();
        }
    }
}
