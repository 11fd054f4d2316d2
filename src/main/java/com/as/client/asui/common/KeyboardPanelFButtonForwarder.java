/*
 * Keeps one KeyboardPanel and hands every ActionEvent, untouched, to that panel's
 * fButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's fButtonActionPerformed handler.
 */
final class KeyboardPanelFButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelFButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // There is no null check, so a null panel makes this throw NullPointerException.
        owner.fButtonActionPerformed(e);
    }
}
