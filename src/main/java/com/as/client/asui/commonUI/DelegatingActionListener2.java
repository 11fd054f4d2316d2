package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the account limit dialog's Cancel button to its confirmClose method, which closes the
 * dialog once the user confirms.
 */
final class DelegatingActionListener2 implements ActionListener
{
    private AccountLimitDialog owner;

    DelegatingActionListener2 (final AccountLimitDialog dialog)
    {
        this.owner = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent evt)
    {
        owner.confirmClose();
    }
}
