package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's zButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder2800 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder2800(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.zButtonActionPerformed(e);
    }
}
