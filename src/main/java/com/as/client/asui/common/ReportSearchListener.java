/*
 * Passes every action event to the owning TouchReceiptDialog's searchActionPerformed, so the
 * dialog runs its search handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportSearchListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportSearchListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.searchActionPerformed(event);
  }
}
