/*
 * Relays every ActionEvent it receives, as is, to clearButtonActionPerformed on the KeyboardPanel
 * passed to its constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's clearButtonActionPerformed handler.
 */
final class KeyboardPanelClearButtonForwarder implements ActionListener
{
    /**
     * Set once, in the constructor, and never reassigned in this class; a null value is accepted
     * without a check.
     */
    private KeyboardPanel owner;

    KeyboardPanelClearButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.clearButtonActionPerformed(e);
    }
}
