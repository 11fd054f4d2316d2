/*
 * A key listener bound to a UserDialog. Its keyTyped handler ignores every typed key event it
 * receives.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class UserComboKeyIgnorer extends KeyAdapter {

    private UserDialog owner;

    UserComboKeyIgnorer( UserDialog dialog ) {
        owner = dialog;
    }

    public final void keyTyped( KeyEvent event ) {} //DO NOTHING
    
}
