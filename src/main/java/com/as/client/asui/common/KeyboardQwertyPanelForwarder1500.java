package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardQwertyPanel.handle1500.
 */
final class KeyboardQwertyPanelForwarder1500 implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelForwarder1500(KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.aButtonActionPerformed(e);
    }
}
