/*
 * Passes every action event to the owning TouchReceiptDialog's cashRenderedFieldActionPerformed,
 * so the dialog handles the cash field's action.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionListener2
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportActionListener2(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.cashRenderedFieldActionPerformed(event);
  }
}
