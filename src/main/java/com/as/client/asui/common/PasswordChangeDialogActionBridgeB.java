package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the dialog's cancel handler, the only bridge here that targets it.
 */
final class PasswordChangeDialogActionBridgeB implements ActionListener
{
    private PasswordChangeDialog owner;

    PasswordChangeDialogActionBridgeB(PasswordChangeDialog passwordChangeDialog)
    {
        this.owner = passwordChangeDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.owner.cancelButtonActionPerformed(actionEvent);
    }
}
