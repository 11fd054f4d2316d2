/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as owner, it passes the D key's events
 * on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelDButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelDButtonForwarder(KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.dButtonActionPerformed(e);
    }
}
