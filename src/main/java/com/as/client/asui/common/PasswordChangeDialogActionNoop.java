/*
 * ActionListener that stores a PasswordChangeDialog reference but does nothing with any event,
 * since actionPerformed is empty.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PasswordChangeDialogActionNoop implements ActionListener
{
    private PasswordChangeDialog owner;

    PasswordChangeDialogActionNoop(PasswordChangeDialog passwordChangeDialog)
    {
        this.owner = passwordChangeDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent)
    {
    }
}
