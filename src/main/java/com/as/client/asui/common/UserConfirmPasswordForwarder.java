package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in confirm password moves on only when both passwords match; otherwise focus stays there.
 */
final class UserConfirmPasswordForwarder implements ActionListener {

    private UserDialog owner;

    UserConfirmPasswordForwarder( UserDialog dialog ) {
        owner = dialog;
    }

    /**
     * Passes the event to the dialog's static entry point together with the owning dialog.
     */
    public final void actionPerformed(ActionEvent event ) { 
        UserDialog.onConfirmPasswordEntered( owner, event );
    }
    
}
