/*
 * Keeps one KeyboardPanel and forwards every ActionEvent, unchanged, to that panel's
 * pointButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's pointButtonActionPerformed handler.
 */
final class KeyboardPanelPointButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelPointButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // Nothing checks the owner, so a null panel makes this call throw NullPointerException.
        owner.pointButtonActionPerformed(e);
    }
}
