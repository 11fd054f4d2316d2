/*
 * Passes every action event to the owning TouchReceiptDialog's editActionPerformed, so the dialog
 * runs its edit handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportEditListener
  implements ActionListener
{
  private TouchReceiptDialog owner;
  
  ReportEditListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.editActionPerformed(event);
  }
}
