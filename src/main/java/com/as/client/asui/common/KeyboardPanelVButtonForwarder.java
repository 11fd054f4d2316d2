/*
 * Relays the V key button's action events, unchanged, to the KeyboardPanel handed to the
 * constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's vButtonActionPerformed handler.
 */
final class KeyboardPanelVButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelVButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null panel is accepted at construction and fails only here, with a
        // NullPointerException.
        owner.vButtonActionPerformed(e);
    }
}
