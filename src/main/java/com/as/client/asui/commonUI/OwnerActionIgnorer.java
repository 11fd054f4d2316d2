package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accepts action events and discards them; the stored dialog reference is never read.
 */
final class OwnerActionIgnorer implements ActionListener
{
    private OwnerDialog owner;

    OwnerActionIgnorer(OwnerDialog owner) {
    super();
    this.owner = owner;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
