package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardPanel.handle3000.
 */
final class KeyboardPanelForwarder3000 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder3000(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.commaButtonActionPerformed(e);
    }
}
