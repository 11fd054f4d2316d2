/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as owner, it passes the H key's events
 * on unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelHButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelHButtonForwarder(KeyboardQwertyPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.hButtonActionPerformed(e);
    }
}
