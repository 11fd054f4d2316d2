/*
 * Resizes the cheque field under the pointer from mouse wheel events. It changes the width of the
 * rectangle returned by fieldAt in place and then repaints the panel.
 */
package com.as.client.asui.commonUI;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Rectangle2D;

final class WheelResizeListener implements MouseWheelListener
  {
    private ChequeFieldsPanel panel;
    
    WheelResizeListener(ChequeFieldsPanel panel)
      {
        this.panel = panel;
      }
           

    @Override
    public final void mouseWheelMoved(MouseWheelEvent e)
      {
        // unit scrolls resize the field under the mouse
        int x = e.getX();
        int y = e.getY();
        // Only unit scrolls resize a field; block scroll events leave the boxes unchanged.
        if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL)
          {
            Rectangle2D.Float field = this.panel.fieldAt(x, y);

            // scroll widths
            if (this.panel.fieldAt(x, y) != null)
              {

                // Each notch changes the width by 5 points. getWheelRotation is negative when
                // rolling away from the user, so a rotation of -2 shrinks a 200-wide box to 190
                // and a rotation of 1 widens it to 205.
                float dx = 5 * e.getWheelRotation();

                field.width += dx;

                this.panel.repaint();
              }

          }
        else if ((e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL))
          {
            Rectangle2D.Float field = this.panel.fieldAt(x, y);
            if (this.panel.fieldAt(x, y) != null)
              {
                float dy = 5 * e.getWheelRotation();

                field.height += dy;
                this.panel.repaint();
              }
          }
      }
  }
