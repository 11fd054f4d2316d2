/*
 * Action listener that hands each event, together with its owner panel, to
 * ChequeFieldsPanel2.resetButtonActionPerformed, the static handler that does the actual work.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener2 implements ActionListener {
    
    private ChequeFieldsPanel2 owner;
    
    ResetListener2(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
        
    }
    
    @Override
    public final void actionPerformed(ActionEvent evt) {
        
        ChequeFieldsPanel2.resetButtonActionPerformed(owner, evt);
        
    }
}
