package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Hands a UserDialog's focus events to its static handlers. The owner is stored because static
 * handlers need to be told which dialog they serve.
 */
final class UserDialogFocusForwarder extends FocusAdapter {

    private UserDialog owner;

    UserDialogFocusForwarder( UserDialog dialog ) {
        owner = dialog;
    }

    /**
     * Both focus changes are forwarded to static dialog methods, passing the owning dialog along
     * with the event.
     */
    public final void focusGained( FocusEvent event ) {
        UserDialog.onFocusGained( owner, event );
    }

    public final void focusLost( FocusEvent event ) { 
        UserDialog.onFocusLost( owner, event );
    }
    
}
