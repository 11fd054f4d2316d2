/*
 * Stores the KeyboardPanel it is built with and hands each ActionEvent straight to
 * qButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's qButtonActionPerformed handler.
 */
final class KeyboardPanelQButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelQButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null owner goes unchecked and would make this throw NullPointerException.
        owner.qButtonActionPerformed(e);
    }
}
