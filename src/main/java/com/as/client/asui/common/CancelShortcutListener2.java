/*
 * Runs for the Ctrl+W keystroke that SupportMailDialog binds to its cancel button. It takes the
 * same steps as the Cancel button: it asks for confirmation, and on a result of 0 it clears the
 * form and disposes the dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelShortcutListener2 implements ActionListener
{
    private SupportMailDialog dialog=null;

    CancelShortcutListener2(SupportMailDialog dialog)
    {
        this.dialog=dialog;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        int confirmation=MessageDialogs.askConfirmation(null,"Do you want to close this Form ","Cancel");
        if(confirmation==0)
        {
            dialog.clearForm();
            dialog.dispose();
        }
    }
}
