/*
 * Passes every action event to the owning TouchReceiptDialog's btnExactCashActionPerformed, so the
 * dialog runs its exact-cash handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportCopyListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportCopyListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.btnExactCashActionPerformed(event);
  }
}
