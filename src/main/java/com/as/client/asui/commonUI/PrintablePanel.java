/*
 * Prints the owner's canvas panel as a single page, moving the origin to the page's imageable area
 * so the drawing starts inside the printable margins.
 */
package com.as.client.asui.commonUI;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

final class PrintablePanel implements Printable {
    
    private ChequeFieldsPanel2 owner;
    
    PrintablePanel(ChequeFieldsPanel2 owner) {
        
        this.owner = owner;
    }

    @Override
    public final int print(Graphics g, PageFormat pf, int pi) {
        // Any page index above 0 reports NO_SUCH_PAGE, so a print job gets one page.
        if (pi > 0) {
            return Printable.NO_SUCH_PAGE;
        }
        Graphics2D g2d = (Graphics2D) g;
        g2d.translate(pf.getImageableX(), pf.getImageableY());
        owner.canvasPanel.paint(g2d);
        return Printable.PAGE_EXISTS;
    }
}
