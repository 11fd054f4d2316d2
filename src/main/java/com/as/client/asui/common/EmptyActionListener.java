package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener bound to an ActionHandler; an action event triggers nothing here.
 */
final class EmptyActionListener implements ActionListener{
    private ActionHandler handler;
    EmptyActionListener(ActionHandler aThis) {
        this.handler = aThis;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
    }
}
