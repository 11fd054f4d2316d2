/*
 * Stores the KeyboardPanel given when built and relays every ActionEvent, unchanged, to
 * lButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's lButtonActionPerformed handler.
 */
final class KeyboardPanelLButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelLButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // This throws NullPointerException if the panel passed at construction was null.
        owner.lButtonActionPerformed(e);
    }
}
