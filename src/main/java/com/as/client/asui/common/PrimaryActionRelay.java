/*
 * Forwards each action event, together with its owning ActionPanel, to the static method
 * ActionPanel.access$800.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrimaryActionRelay implements ActionListener {
   private ActionPanel owner;

   PrimaryActionRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionPanel.access$800(this.owner, event);
   }
}
