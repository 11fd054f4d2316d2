package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's kButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder2000 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder2000(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.kButtonActionPerformed(e);
    }
}
