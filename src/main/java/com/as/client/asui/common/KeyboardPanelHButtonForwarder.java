/*
 * Holds the KeyboardPanel passed to its constructor and passes each ActionEvent, as is, to
 * hButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's hButtonActionPerformed handler.
 */
final class KeyboardPanelHButtonForwarder implements ActionListener
{
    /**
     * Set only in the constructor and never reassigned here; nothing rejects a null panel.
     */
    private KeyboardPanel owner;

    KeyboardPanelHButtonForwarder(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.hButtonActionPerformed(e);
    }
}
