/*
 * Handles the window's own close control, which ItemTrackDialog routes here by using
 * DO_NOTHING_ON_CLOSE; it disposes the dialog and calls onClose without asking for confirmation.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener2 extends WindowAdapter{
    
    private ItemTrackDialog dialog;
    
    DialogWindowListener2(ItemTrackDialog dialog){
        this.dialog=dialog;
        
    }
    
    @Override
    public final void windowClosing(WindowEvent e) {
        dialog.dispose();
        dialog.callback.onClose();
    }

}
