package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the name field's action to UserDialog.onNameEntered. The dialog given to the constructor
 * is the one passed along.
 */
final class UserNameForwarder implements ActionListener {

    private UserDialog owner;

    UserNameForwarder( UserDialog dialog ) {
        owner = dialog;
    }

    /**
     * Passes the event to the dialog's static entry point together with the owning dialog.
     */
    public final void actionPerformed(ActionEvent event ) { 
        UserDialog.onNameEntered( owner, event );
    }
    
}
