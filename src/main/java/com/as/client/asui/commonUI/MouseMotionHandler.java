/*
 * Forwards every mouse drag on the component it is attached to into
 * ChequeFieldsPanel2.canvasPanelMouseMoved, passing the owner panel and the event unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class MouseMotionHandler extends MouseMotionAdapter {
    
    private ChequeFieldsPanel2 owner;
    
    MouseMotionHandler(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
    }
    
    @Override
    public final void mouseDragged(MouseEvent e) {
        
        ChequeFieldsPanel2.canvasPanelMouseMoved(owner, e);
    }
}
