/*
 * Passes every action event to the owning TouchReceiptDialog's btnCancelActionPerformed, so the
 * dialog runs its cancel handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportSaveListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportSaveListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.btnCancelActionPerformed(event);
  }
}
