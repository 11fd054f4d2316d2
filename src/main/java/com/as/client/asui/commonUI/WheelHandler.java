/*
 * Resizes a cheque field with the mouse wheel: when the pointer is over a field and the wheel
 * scrolls by units, the width of the field under the pointer changes by five units per notch and
 * the owner repaints.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;

final class WheelHandler implements MouseWheelListener {
    
    private ChequeFieldsPanel2 owner;
    
    WheelHandler(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
    }
    
    @Override
    public final void mouseWheelMoved(MouseWheelEvent e) {
        
        int x = e.getX();
        
        int y = e.getY();
        
        if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            
            Rectangle2D.Float field = owner.findFieldAt(x, y);
            
            if (ChequeFieldsPanel2.isFieldAt(owner, x, y)) {
                
                // The wheel rotation is a signed notch count, negative when the wheel turns away
                // from the user; for example 2 notches add 10 to the width and -1 notch takes off
                // 5.
                float multiplier = e.getWheelRotation() * 5;
                
                field.width += multiplier;
                
                owner.repaint();
            }
        } else if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
            
            Rectangle2D.Float field = owner.findFieldAt(x, y);
            
            if (ChequeFieldsPanel2.isFieldAt(owner, x, y)) {
                
                float multiplier = e.getWheelRotation() * 5;
                
                field.height += multiplier;
                
                owner.repaint();
            }
        }
    }
}
