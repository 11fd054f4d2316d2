package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardQwertyPanel.handle1100.
 */
final class KeyboardQwertyPanelForwarder1100 implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelForwarder1100(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.pButtonActionPerformed(e);
    }
}
