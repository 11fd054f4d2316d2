package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's yButtonActionPerformed handler.
 */
final class KeyboardPanelForwarder500 implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelForwarder500(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.yButtonActionPerformed(e);
    }
}
