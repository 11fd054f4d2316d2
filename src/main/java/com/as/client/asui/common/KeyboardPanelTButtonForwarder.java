/*
 * Relays the T key button's action events, unchanged, to the KeyboardPanel handed to the
 * constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's tButtonActionPerformed handler.
 */
final class KeyboardPanelTButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelTButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null panel is accepted at construction and fails only here, with a
        // NullPointerException.
        owner.tButtonActionPerformed(e);
    }
}
