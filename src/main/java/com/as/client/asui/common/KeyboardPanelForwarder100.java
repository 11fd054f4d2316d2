package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's qButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder100 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder100(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.qButtonActionPerformed(e);
    }
}
