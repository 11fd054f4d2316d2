package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TreeFocusForwarder extends FocusAdapter {

    private TreeEventHandler owner;

    TreeFocusForwarder( TreeEventHandler handler ) {
        owner = handler;
    }

    /**
     * Both focus changes are forwarded to static handler methods, passing the owning handler along
     * with the event.
     */
    public final void focusGained( FocusEvent event ) {
        TreeEventHandler.onFocusGained( owner, event );
    }

    public final void focusLost( FocusEvent event ) { 
        TreeEventHandler.onFocusLost( owner, event );
    }
    
}
