/*
 * Prints the cheque canvas as a single page. Page index 0 paints the canvas into the printer
 * graphics, shifted to the imageable origin; any higher index ends the job.
 */
package com.as.client.asui.commonUI;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

final class ChequePrintable implements Printable
  {
    private ChequeFieldsPanel panel;

    ChequePrintable(ChequeFieldsPanel pane)
      {
        this.panel = pane;
      }

    @Override
    public final int print(Graphics pg, PageFormat pf, int pageNum)
      {
        if (pageNum > 0)
          {
            return Printable.NO_SUCH_PAGE;
          }

        Graphics2D g2 = (Graphics2D) pg;

        g2.translate(pf.getImageableX(),
                pf.getImageableY());
        // Painting through the canvas also stores the printer graphics in the panel, so the
        // overlap check uses the printer clip.
        this.panel.canvas.paint(g2);
        return Printable.PAGE_EXISTS;


      }

  }
