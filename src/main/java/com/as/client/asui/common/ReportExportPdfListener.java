/*
 * Passes every action event to the owning TouchReceiptDialog's btnPrintActionPerformed, which is
 * the same handler the print listener calls.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportExportPdfListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportExportPdfListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.btnPrintActionPerformed(event);
  }
}
