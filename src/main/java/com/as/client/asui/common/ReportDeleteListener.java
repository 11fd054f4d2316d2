/*
 * Passes every action event to the owning TouchReceiptDialog's resetActionPerformed, so the dialog
 * runs its reset handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportDeleteListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportDeleteListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.resetActionPerformed(event);
  }
}
