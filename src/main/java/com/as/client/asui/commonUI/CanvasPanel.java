/*
 * Panel that draws the cheque fields of its ChequeFieldsPanel2 owner: each paint runs the normal
 * Swing painting, then hands its Graphics2D to the owner so the fields are drawn on top.
 */
package com.as.client.asui.commonUI;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

final class CanvasPanel extends JPanel {
    
    private ChequeFieldsPanel2 owner;
    
    CanvasPanel(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
    }
    
    @Override
    public final void paint(Graphics adapter) {
        
        super.paint(adapter);
        
        // Set before paintFields runs, so the owner's canvasGraphics always refers to the Graphics
        // of the latest paint call, printer graphics included.
        owner.canvasGraphics = (Graphics2D) adapter;
        
        ChequeFieldsPanel2.paintFields(owner, owner.canvasGraphics);
    }
    
    @Override
    public final void update(Graphics g) {
        
        paint(g);
    }
}
