package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

final class PreviewListener implements ActionListener
  {
    private ChequeFieldsPanel panel;
    
    PreviewListener(ChequeFieldsPanel pan)
      {
        this.panel = pan;
      }

    @Override
    public final void actionPerformed(ActionEvent e)
      {
        PrinterJob pj = PrinterJob.getPrinterJob();
        pj.setJobName("Print Component");

        PageFormat pf = new PageFormat();
        // paper sized to the cheque
        Paper p = new Paper();
        // The paper is sized to the cheque in points (1/72 inch), for example 657 x 297, turned
        // upright with no margins, so that landscape prints it wide.
        p.setSize(panel.height, panel.width);
        p.setImageableArea(0, 0, panel.height, panel.width);
        pf.setPaper(p);
        pf.setOrientation(PageFormat.LANDSCAPE);
        pj.setPrintable(new ChequePrintable(this.panel), pf);

        if (pj.printDialog())
          {
            try
              {
                // A PrinterException is swallowed, and the preview button is shown either way.
                pj.print();
              }
            catch (PrinterException pe)
              {
              }
          }

        panel.previewButton.setVisible(true);
      }
  }
