package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds a BarcodeListOpener; actionPerformed is empty, so events have no effect.
 */
final class PassiveActionListenerA implements ActionListener {
    private BarcodeListOpener owner;
    
    PassiveActionListenerA(BarcodeListOpener opener) {       
        owner = opener;
    }
    
    public final void actionPerformed(ActionEvent event) {        
    }
}
