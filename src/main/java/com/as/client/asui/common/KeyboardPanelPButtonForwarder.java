/*
 * Relays each ActionEvent, as it arrives, to pButtonActionPerformed on the KeyboardPanel passed to
 * the constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's pButtonActionPerformed handler.
 */
final class KeyboardPanelPButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelPButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // If the forwarder was built with a null panel, this throws NullPointerException.
        owner.pButtonActionPerformed(e);
    }
}
