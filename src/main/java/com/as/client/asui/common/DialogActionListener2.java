/*
 * Passes every action event to the owning MasterFrame's dialogActionPerformed without changing it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener2
  implements ActionListener
{
  private MasterFrame owner;
  
  DialogActionListener2(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.dialogActionPerformed(event);
  }
}
