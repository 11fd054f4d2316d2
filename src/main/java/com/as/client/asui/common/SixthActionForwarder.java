package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SixthActionForwarder implements ActionListener {

    private TreeEventHandler owner;

    SixthActionForwarder( TreeEventHandler handler ) {
        owner = handler;
    }

    /**
     * Passes the event to the handler's static entry point together with the owning handler.
     */
    public final void actionPerformed(ActionEvent event ) { 
        TreeEventHandler.onSixthAction( owner, event );
    }
    
}
