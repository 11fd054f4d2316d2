/*
 * Handles the Ctrl+S shortcut registered by ItemTrackDialog, doing exactly what the Submit button
 * does: calling onSubmit while the dialog stays open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyAction3 implements ActionListener{

    private ItemTrackDialog dialog;
    
    SubmitKeyAction3(ItemTrackDialog dialog){
        this.dialog=dialog;
    }
    
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.callback.onSubmit();
    }
          
  
}
