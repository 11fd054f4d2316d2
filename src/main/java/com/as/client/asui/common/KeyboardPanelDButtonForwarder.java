/*
 * Keeps the KeyboardPanel it is built with and passes every ActionEvent straight to
 * dButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's dButtonActionPerformed handler.
 */
final class KeyboardPanelDButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelDButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // If the panel given at construction was null, this throws NullPointerException.
        owner.dButtonActionPerformed(e);
    }
}
