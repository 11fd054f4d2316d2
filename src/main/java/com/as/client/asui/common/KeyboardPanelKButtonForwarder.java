/*
 * Holds one KeyboardPanel and sends each ActionEvent straight on to its kButtonActionPerformed,
 * adding nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's kButtonActionPerformed handler.
 */
final class KeyboardPanelKButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelKButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // With no null check, a null owner makes this throw NullPointerException.
        owner.kButtonActionPerformed(e);
    }
}
