/*
 * Calls the owning TouchReceiptDialog's recalculate on every action event and discards the event
 * itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportRefreshListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportRefreshListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.recalculate();
  }
}
