/*
 * Keeps a reference to one KeyboardPanel and sends each ActionEvent straight on to its
 * cButtonActionPerformed, adding no logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's cButtonActionPerformed handler.
 */
final class KeyboardPanelCButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelCButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // With no null check, a null owner makes this throw NullPointerException.
        owner.cButtonActionPerformed(e);
    }
}
