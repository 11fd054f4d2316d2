/*
 * Keeps one KeyboardPanel and passes every ActionEvent, untouched, to that panel's
 * spaceButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's spaceButtonActionPerformed handler.
 */
final class KeyboardPanelSpaceButtonForwarder implements ActionListener
{
    /**
     * Set only in the constructor and never reassigned here; a null panel is accepted and fails on
     * the first event.
     */
    private KeyboardPanel owner;

    KeyboardPanelSpaceButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.spaceButtonActionPerformed(e);
    }
}
