/*
 * Forwards each ActionEvent, untouched, to nButtonActionPerformed on the KeyboardPanel this object
 * holds.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's nButtonActionPerformed handler.
 */
final class KeyboardPanelNButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelNButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null panel given at construction makes this call throw NullPointerException.
        owner.nButtonActionPerformed(e);
    }
}
