package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog's OK handler; the C bridge targets that same handler.
 */
final class PasswordChangeDialogActionBridgeA implements ActionListener
{
    private PasswordChangeDialog owner;

    PasswordChangeDialogActionBridgeA(PasswordChangeDialog passwordChangeDialog)
    {
        this.owner = passwordChangeDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.owner.okButtonActionPerformed(actionEvent);
    }
}
