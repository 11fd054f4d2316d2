package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog's access$100 hook; the C bridge targets that same hook.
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
        PasswordChangeDialog.access$100(this.owner, actionEvent);
    }
}
