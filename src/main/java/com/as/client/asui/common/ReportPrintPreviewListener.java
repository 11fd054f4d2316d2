/*
 * Passes every action event to the owning TouchReceiptDialog's btnPreviewActionPerformed, so the
 * dialog runs its preview handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportPrintPreviewListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportPrintPreviewListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.btnPreviewActionPerformed(event);
  }
}
