package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class StubKeyListener extends KeyAdapter {

    private TreeEventHandler owner;

    StubKeyListener( TreeEventHandler handler ) {
        owner = handler;
    }

    /**
     * Typed keys are ignored; other key events keep the adapter's empty defaults.
     */
    public final void keyTyped( KeyEvent event ) {} //DO NOTHING
    
}
