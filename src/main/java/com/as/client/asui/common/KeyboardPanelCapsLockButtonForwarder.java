/*
 * Holds the KeyboardPanel given when built and forwards each ActionEvent, untouched, to
 * capsLockButtonActionPerformed on that panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's capsLockButtonActionPerformed handler.
 */
final class KeyboardPanelCapsLockButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelCapsLockButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // This throws NullPointerException if the forwarder was built with a null panel.
        owner.capsLockButtonActionPerformed(e);
    }
}
