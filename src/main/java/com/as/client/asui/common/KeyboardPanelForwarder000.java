package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays a key button press to KeyboardPanel.handle000; the other KeyboardPanelForwarder classes
 * follow the same pattern, each with its own handler.
 */
final class KeyboardPanelForwarder000 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder000(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.eButtonActionPerformed(e);
    }
}
