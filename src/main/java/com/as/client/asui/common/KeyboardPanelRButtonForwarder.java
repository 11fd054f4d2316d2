/*
 * Holds the KeyboardPanel passed at construction and relays every ActionEvent, as is, to
 * rButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's rButtonActionPerformed handler.
 */
final class KeyboardPanelRButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelRButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // With no null check, a null panel makes this call throw NullPointerException.
        owner.rButtonActionPerformed(e);
    }
}
