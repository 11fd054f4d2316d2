/*
 * Holds the KeyboardPanel given when built and passes every ActionEvent unchanged to
 * oButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's oButtonActionPerformed handler.
 */
final class KeyboardPanelOButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelOButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // There is no null check, so a null owner throws NullPointerException here.
        owner.oButtonActionPerformed(e);
    }
}
