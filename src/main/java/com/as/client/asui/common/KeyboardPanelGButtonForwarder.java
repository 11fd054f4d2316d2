/*
 * Stores the KeyboardPanel given when built and relays each ActionEvent unchanged to its
 * gButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's gButtonActionPerformed handler.
 */
final class KeyboardPanelGButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelGButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // This throws NullPointerException if the forwarder was built with a null panel.
        owner.gButtonActionPerformed(e);
    }
}
