package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener tied to a TreeEventHandler whose action handler deliberately ignores every event.
 */
final class TreeStubActionListener implements ActionListener {

    private TreeEventHandler owner;

    TreeStubActionListener( TreeEventHandler handler ) {
        owner = handler;
    }

    public final void actionPerformed(ActionEvent event ) {} //DO NOTHING
    
}
