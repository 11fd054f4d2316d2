package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardPanel.handle3100.
 */
final class KeyboardPanelForwarder3100 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder3100(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.enterButtonActionPerformed(e);
    }
}
