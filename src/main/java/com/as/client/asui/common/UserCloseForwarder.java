package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shared by the Close button and the Ctrl+W binding; both end in dispose.
 */
final class UserCloseForwarder implements ActionListener {

    private UserDialog owner;

    UserCloseForwarder( UserDialog dialog ) {
        owner = dialog;
    }

    /**
     * Passes the event to the dialog's static entry point together with the owning dialog.
     */
    public final void actionPerformed(ActionEvent event ) { 
        UserDialog.onClose( owner, event );
    }
    
}
