/*
 * Ignores every selection event from the dialog's selection box: its handler is empty, so choosing
 * an item triggers nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener{
    
    private ItemTrackDialog dialog;
    
    NoOpActionListener(ItemTrackDialog dialog){
        this.dialog=dialog;
        
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
    }

}
