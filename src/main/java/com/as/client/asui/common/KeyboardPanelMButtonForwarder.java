/*
 * Keeps the KeyboardPanel passed to the constructor and hands each ActionEvent, as is, to its
 * mButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's mButtonActionPerformed handler.
 */
final class KeyboardPanelMButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelMButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // Nothing checks the owner for null, so a null panel makes this throw
        // NullPointerException.
        owner.mButtonActionPerformed(e);
    }
}
