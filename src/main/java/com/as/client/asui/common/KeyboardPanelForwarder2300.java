package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardPanel.handle2300.
 */
final class KeyboardPanelForwarder2300 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder2300(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.dButtonActionPerformed(e);
    }
}
