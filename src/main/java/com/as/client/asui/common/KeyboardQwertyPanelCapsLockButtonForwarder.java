/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as owner, it sends the Caps Lock key's
 * events to capsLockButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelCapsLockButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelCapsLockButtonForwarder(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.capsLockButtonActionPerformed(e);
    }
}
