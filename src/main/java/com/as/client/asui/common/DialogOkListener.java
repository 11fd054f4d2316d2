/*
 * Passes every action event to the owning MasterFrame's okActionPerformed, so the dialog decides
 * what confirming does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogOkListener
  implements ActionListener
{
  private MasterFrame owner;
  
  DialogOkListener(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.okActionPerformed(event);
  }
}
