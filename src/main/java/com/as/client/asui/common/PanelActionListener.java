/*
 * Passes every action event to the owning CrossTabDialog's valueFieldActionPerformed, so that
 * dialog handles the value field's action.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PanelActionListener
  implements ActionListener
{
  private CrossTabDialog owner;
  
  PanelActionListener(CrossTabDialog dialog) {
    this.owner = dialog;
  }
  
  public final void actionPerformed(ActionEvent event) {
    this.owner.valueFieldActionPerformed(event);
  }
}
