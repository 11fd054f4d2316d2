/*
 * Holds the KeyboardPanel given at construction and passes each ActionEvent, unchanged, to that
 * panel's aButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to KeyboardPanel's aButtonActionPerformed handler.
 */
final class KeyboardPanelAButtonForwarder implements ActionListener
{
    private KeyboardPanel owner;

    KeyboardPanelAButtonForwarder(final KeyboardPanel p)
    {
        this.owner = p;
    }

    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // There is no null check, so a forwarder built with a null panel throws
        // NullPointerException here.
        owner.aButtonActionPerformed(e);
    }
}
