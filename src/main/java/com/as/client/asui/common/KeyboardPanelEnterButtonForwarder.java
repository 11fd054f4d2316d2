/*
 * Forwards each ActionEvent, as it arrives, to enterButtonActionPerformed on the KeyboardPanel
 * this object was constructed with.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's enterButtonActionPerformed handler.
 */
final class KeyboardPanelEnterButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelEnterButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null owner is not guarded against, so this call would throw NullPointerException.
        owner.enterButtonActionPerformed(e);
    }
}
