package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends report action events to the owning dialog's report handler.
 */
final class ReportActionListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportActionListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.reportActionPerformed(event);
  }
}
