package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays to KeyboardQwertyPanel.handle1600.
 */
final class KeyboardQwertyPanelForwarder1600 implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelForwarder1600(KeyboardQwertyPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        owner.hButtonActionPerformed(e);
    }
}
