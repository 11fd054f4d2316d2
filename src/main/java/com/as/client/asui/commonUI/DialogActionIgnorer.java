/*
 * Accepts action events for an AccountLimitDialog and returns without doing anything, so
 * registering it has no effect on the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionIgnorer implements ActionListener
{
    private AccountLimitDialog dialog;

    DialogActionIgnorer(AccountLimitDialog dialog) {
    super();
    this.dialog = dialog;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
