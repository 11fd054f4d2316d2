/*
 * Relays the Y key button's action events, unchanged, to the KeyboardPanel handed to the
 * constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's yButtonActionPerformed handler.
 */
final class KeyboardPanelYButtonForwarder implements ActionListener
{
    /**
     * Assigned only by the constructor; no method of this class replaces the panel it calls.
     */
    private KeyboardPanel owner;

    KeyboardPanelYButtonForwarder(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.yButtonActionPerformed(e);
    }
}
