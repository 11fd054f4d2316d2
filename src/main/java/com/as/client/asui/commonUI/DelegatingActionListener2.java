package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning dialog's single action handler.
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
        // The event is passed on unchanged so the owner can tell which control fired.
        owner.handleAction(evt);
    }
}
