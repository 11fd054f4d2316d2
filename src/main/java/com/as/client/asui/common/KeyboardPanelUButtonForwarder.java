/*
 * Relays the U key button's action events, unchanged, to the KeyboardPanel handed to the
 * constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's uButtonActionPerformed handler.
 */
final class KeyboardPanelUButtonForwarder implements ActionListener
{
    /**
     * Assigned only by the constructor; no method of this class replaces the panel.
     */
    private KeyboardPanel owner;

    KeyboardPanelUButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.uButtonActionPerformed(e);
    }
}
