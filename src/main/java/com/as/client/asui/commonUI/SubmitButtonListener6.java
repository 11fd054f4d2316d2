/*
 * Forwards a Submit button click straight to the callback's onSubmit, with no confirmation and
 * without closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener6 implements ActionListener{
    
private ItemTrackDialog dialog;
    
    SubmitButtonListener6(ItemTrackDialog dialog){
        this.dialog=dialog;
        
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
       dialog.callback.onSubmit();
    }

}
