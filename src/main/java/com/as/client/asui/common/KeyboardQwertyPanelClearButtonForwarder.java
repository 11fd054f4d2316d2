/*
 * Built first in KeyboardQwertyPanel.keyListeners' array, it sends the Clear key's events to
 * clearButtonActionPerformed on the owner.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelClearButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelClearButtonForwarder(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.clearButtonActionPerformed(e);
    }
}
