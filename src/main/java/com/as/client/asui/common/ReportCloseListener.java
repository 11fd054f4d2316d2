/*
 * Closes the owning TouchReceiptDialog by calling dispose whenever an action event arrives,
 * whatever its command or source.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportCloseListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportCloseListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.dispose();
  }
}
