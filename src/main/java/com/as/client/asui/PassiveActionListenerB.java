package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds a BarcodeListOpener; actionPerformed is empty, so events have no effect.
 */
final class PassiveActionListenerB implements ActionListener {
    private BarcodeListOpener owner;
    
    PassiveActionListenerB(BarcodeListOpener opener) {        
        owner = opener;
    }

    public final void actionPerformed(ActionEvent event) {        
    }
}
