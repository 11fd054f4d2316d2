package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener bound to an ActionHandler or an AsuiPopupPanel; an action event triggers nothing
 * here.
 */
final class EmptyActionListener implements ActionListener{
    private ActionHandler handler;
    private AsuiPopupPanel owner;
    EmptyActionListener(ActionHandler aThis) {
        this.handler = aThis;
    }

    EmptyActionListener(final AsuiPopupPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
    }
}
