/*
 * Relays every ActionEvent it gets, unchanged, to iButtonActionPerformed on the KeyboardPanel
 * given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's iButtonActionPerformed handler.
 */
final class KeyboardPanelIButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelIButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null owner goes unchecked, so a null panel would make this call throw
        // NullPointerException.
        owner.iButtonActionPerformed(e);
    }
}
