package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to the OK handler, the same as the A bridge, so both controls share one
 * handler.
 */
final class PasswordChangeDialogActionBridgeC implements ActionListener
{
    private PasswordChangeDialog owner;

    PasswordChangeDialogActionBridgeC(PasswordChangeDialog passwordChangeDialog)
    {
        this.owner = passwordChangeDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
        this.owner.okButtonActionPerformed(actionEvent);
    }
}
