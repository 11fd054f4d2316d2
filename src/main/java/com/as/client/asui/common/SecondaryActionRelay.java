/*
 * Forwards each action event, with its owning ActionPanel, to the static method
 * ActionPanel.access$900 for handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondaryActionRelay implements ActionListener {
   private ActionPanel owner;

   SecondaryActionRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionPanel.access$900(this.owner, event);
   }
}
