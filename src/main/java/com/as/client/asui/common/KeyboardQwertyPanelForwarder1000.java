package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardQwertyPanel.handle1000.
 */
final class KeyboardQwertyPanelForwarder1000 implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelForwarder1000(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.backspaceButtonActionPerformed(e);
    }
}
