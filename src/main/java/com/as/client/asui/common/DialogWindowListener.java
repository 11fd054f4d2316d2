/*
 * Passes windowClosing to the owning MasterFrame's dialogWindowClosing. Other window events use
 * WindowAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowListener
  extends WindowAdapter
{
  private MasterFrame owner;
  
  DialogWindowListener(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void windowClosing(WindowEvent event) {
    this.owner.dialogWindowClosing(event);
  }
}
