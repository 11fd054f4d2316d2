/*
 * Stores one KeyboardPanel and forwards each ActionEvent, unchanged, to that panel's
 * commaButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's commaButtonActionPerformed handler.
 */
final class KeyboardPanelCommaButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelCommaButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // Nothing checks the owner for null, so a null panel makes this call throw
        // NullPointerException.
        owner.commaButtonActionPerformed(e);
    }
}
