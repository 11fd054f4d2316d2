package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds a DialogFrame2; actionPerformed is empty, so events have no effect.
 */
final class PassiveActionListenerA implements ActionListener {
    private DialogFrame2 owner;
    
    PassiveActionListenerA(DialogFrame2 dialogFrame) {       
        owner = dialogFrame;
    }
    
    public final void actionPerformed(ActionEvent event) {        
    }
}
