/*
 * An action listener kept with a UserSettingsPanel. Its actionPerformed has an empty body, so
 * every event passes without any change.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondStubActionListener implements ActionListener {

    private UserSettingsPanel owner;

    SecondStubActionListener( UserSettingsPanel panel ) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event ) {} //DO NOTHING
    
}
