/*
 * Keeps the KeyboardPanel it is built with and forwards each ActionEvent, untouched, to
 * jButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's jButtonActionPerformed handler.
 */
final class KeyboardPanelJButtonForwarder implements ActionListener
{
    /**
     * Assigned once, by the constructor, and never changed afterwards; a null panel passes through
     * without a check.
     */
    private KeyboardPanel owner;

    KeyboardPanelJButtonForwarder(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.jButtonActionPerformed(e);
    }
}
