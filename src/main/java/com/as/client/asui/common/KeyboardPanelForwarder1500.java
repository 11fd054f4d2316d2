package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's aButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder1500 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder1500(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.aButtonActionPerformed(e);
    }
}
