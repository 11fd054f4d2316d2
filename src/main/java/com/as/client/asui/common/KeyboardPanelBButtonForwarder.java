/*
 * Keeps the KeyboardPanel it is built with and hands every ActionEvent it receives, as is, to
 * bButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's bButtonActionPerformed handler.
 */
final class KeyboardPanelBButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelBButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // With a null owner this call throws NullPointerException, because nothing checks it.
        owner.bButtonActionPerformed(e);
    }
}
