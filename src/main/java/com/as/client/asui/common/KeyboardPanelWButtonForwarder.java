/*
 * Relays the W key button's action events, unchanged, to the KeyboardPanel handed to the
 * constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's wButtonActionPerformed handler.
 */
final class KeyboardPanelWButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelWButtonForwarder(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The same event object goes on, so the handler can read its source and command.
        owner.wButtonActionPerformed(e);
    }
}
