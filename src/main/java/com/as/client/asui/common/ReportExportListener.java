/*
 * Passes every action event to the owning TouchReceiptDialog's btnPrintActionPerformed, so the
 * dialog runs its print handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportExportListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportExportListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.btnPrintActionPerformed(event);
  }
}
