/*
 * Passes every action event to the owning MasterFrame's cancelActionPerformed, so a cancel control
 * runs that dialog's handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCancelListener
  implements ActionListener
{
  private MasterFrame owner;
  
  DialogCancelListener(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.cancelActionPerformed(event);
  }
}
