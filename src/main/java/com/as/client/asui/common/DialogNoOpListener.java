/*
 * Action listener built for a MasterFrame whose actionPerformed does nothing with the event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogNoOpListener
  implements ActionListener
{
  private MasterFrame owner;
  
  DialogNoOpListener(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {}
}
