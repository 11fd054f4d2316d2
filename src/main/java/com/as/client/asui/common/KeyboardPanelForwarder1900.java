package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardPanel.handle1900.
 */
final class KeyboardPanelForwarder1900 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder1900(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.kButtonActionPerformed(e);
    }
}
