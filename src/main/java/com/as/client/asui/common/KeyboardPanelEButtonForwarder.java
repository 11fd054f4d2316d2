/*
 * Holds the KeyboardPanel passed in at construction and relays each ActionEvent, unchanged, to its
 * eButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's eButtonActionPerformed handler.
 */
final class KeyboardPanelEButtonForwarder implements ActionListener
{
    /**
     * Assigned only by the constructor and never changed afterwards; a null panel is accepted
     * without a check.
     */
    private KeyboardPanel owner;

    KeyboardPanelEButtonForwarder(final KeyboardPanel panel)
    {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        owner.eButtonActionPerformed(e);
    }
}
