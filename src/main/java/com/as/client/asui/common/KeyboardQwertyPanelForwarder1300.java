package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardQwertyPanel.handle1300.
 */
final class KeyboardQwertyPanelForwarder1300 implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelForwarder1300(KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.sButtonActionPerformed(e);
    }
}
