package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener tied to a UserDialog whose action handler deliberately ignores every event.
 */
final class UserEmailActionIgnorer implements ActionListener {

    private UserDialog owner;

    UserEmailActionIgnorer( UserDialog dialog ) {
        owner = dialog;
    }

    /**
     * Empty on purpose. Any reaction to this field's action has to be written here.
     */
    public final void actionPerformed(ActionEvent event ) {} //DO NOTHING
    
}
