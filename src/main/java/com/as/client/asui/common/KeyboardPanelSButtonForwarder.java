/*
 * Forwards each ActionEvent, unchanged, to sButtonActionPerformed on the KeyboardPanel given to
 * the constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's sButtonActionPerformed handler.
 */
final class KeyboardPanelSButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelSButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // This throws NullPointerException if the forwarder was built with a null panel.
        owner.sButtonActionPerformed(e);
    }
}
