package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's wButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder200 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder200(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.wButtonActionPerformed(e);
    }
}
