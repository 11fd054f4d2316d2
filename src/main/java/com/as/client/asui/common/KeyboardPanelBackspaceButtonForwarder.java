/*
 * Stores the panel passed to the constructor and relays each ActionEvent, unchanged, to that
 * panel's backspaceButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's backspaceButtonActionPerformed handler.
 */
final class KeyboardPanelBackspaceButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelBackspaceButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // A null panel is never checked, so it would make this call throw NullPointerException.
        owner.backspaceButtonActionPerformed(e);
    }
}
