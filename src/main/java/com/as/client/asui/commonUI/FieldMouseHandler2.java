/*
 * Lets the user move cheque fields on the owner's canvas with the mouse. Hovering over a field
 * shows a hand cursor, pressing records the point in the owner's lastX and lastY, and dragging
 * shifts the field found at that point by the pointer's movement.
 */
package com.as.client.asui.commonUI;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

final class FieldMouseHandler2 extends MouseAdapter {
    
    private ChequeFieldsPanel2 owner;
    
    FieldMouseHandler2(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
    }
    
    @Override
    public final void mouseMoved(MouseEvent e) {
        
        int x = e.getX();
        
        int y = e.getY();
        
        JPanel panel = (JPanel) e.getSource();
        
        // Each move sets the cursor and repaints the owner, even when the cursor is unchanged.
        if (ChequeFieldsPanel2.isFieldAt(owner, x, y)) {
            
            panel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else {
            
            panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        
        owner.repaint();
        
    }
    
    @Override
    public final void mousePressed(MouseEvent e) {
        
        owner.lastX = e.getX();
        
        owner.lastY = e.getY();
        
    }
    
    @Override
    public final void mouseDragged(MouseEvent e) {
        
        int newX = e.getX();
        
        int newY = e.getY();
        
        // The delta is measured from the last recorded point; for example last (10,20) and new
        // (15,18) give (5,-2), and the field's x and y shift by those amounts.
        int deltaX = newX - owner.lastX;
        
        int deltaY = newY - owner.lastY;
        
        Rectangle2D.Float field = owner.findFieldAt(owner.lastX,
                owner.lastY);
        
        if (ChequeFieldsPanel2.isFieldAt(owner, owner.lastX, owner.lastY)) {
            
            field.x += deltaX;
            
            field.y += deltaY;
            
            owner.repaint();
        }
        
        // Moves the recorded point to the new pointer position whether or not a field was under
        // it, so the next drag event measures from here.
        owner.lastX += deltaX;
        
        owner.lastY += deltaY;
        
    }
}
