/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as owner, it passes the P key's events
 * on unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelPButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelPButtonForwarder(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.pButtonActionPerformed(e);
    }
}
