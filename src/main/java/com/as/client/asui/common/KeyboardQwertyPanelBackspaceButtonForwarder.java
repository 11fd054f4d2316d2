/*
 * Built by KeyboardQwertyPanel.keyListeners with that panel as owner, it sends the Backspace key's
 * events to backspaceButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardQwertyPanelBackspaceButtonForwarder implements ActionListener
{
    private KeyboardQwertyPanel owner;

    KeyboardQwertyPanelBackspaceButtonForwarder(final KeyboardQwertyPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // The event is handed over as received; nothing is filtered.
        owner.backspaceButtonActionPerformed(e);
    }
}
