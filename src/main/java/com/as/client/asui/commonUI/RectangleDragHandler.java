/*
 * Moves cheque field boxes with the mouse. A press records the pointer position in the panel. Each
 * drag shifts the box under that recorded point by the pointer's movement and then advances the
 * point. Plain moves switch to a hand cursor over any box.
 */
package com.as.client.asui.commonUI;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

final class RectangleDragHandler extends MouseAdapter
  {
    private ChequeFieldsPanel panel;
    
    RectangleDragHandler(ChequeFieldsPanel pan)
      {
        super();
        this.panel = pan;
      }

    @Override
    public final void mouseMoved(MouseEvent event)
      {
        int x = event.getX();
        int y = event.getY();

        // The source is the canvas this handler is registered on; this local variable shadows the
        // panel field.
        JPanel panel = (JPanel) event.getSource();

        if (this.panel.fieldAt(x, y) != null)
          {
            panel.setCursor(new Cursor(Cursor.HAND_CURSOR));
          }
        else
          {
            panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }

        this.panel.repaint();
      }

    @Override
    public final void mousePressed(MouseEvent event)
      {
        this.panel.pressX = event.getX();
        this.panel.pressY = event.getY();
      }

    @Override
    public final void mouseDragged(MouseEvent event)
      {
        int x = event.getX();
        int y = event.getY();
        // Example: pressing at (180, 25) inside the account name box at x 173 and dragging to
        // (190, 30) gives dx 10 and dy 5. The box moves to x 183, y 25, and the stored point
        // becomes (190, 30).
        int dx = x - this.panel.pressX;
        int dy = y - this.panel.pressY;

        // The box is looked up at the stored point, which moves with the box, so the same box
        // stays selected during a drag. A drag that starts off every box still advances the point
        // and can pick up a box it passes over.
        Rectangle2D.Float field = this.panel.fieldAt(this.panel.pressX, this.panel.pressY);

        if (this.panel.fieldAt(this.panel.pressX, this.panel.pressY) != null)
          {
            field.x += dx;
            field.y += dy;
            this.panel.repaint();
          }

        this.panel.pressX = this.panel.pressX + dx;
        this.panel.pressY = this.panel.pressY + dy;
      }
  }
