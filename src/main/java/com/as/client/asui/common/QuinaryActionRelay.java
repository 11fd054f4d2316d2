/*
 * Passes each action event, with the ActionPanel it was built for, on to the static method
 * ActionPanel.access$700.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuinaryActionRelay implements ActionListener {
   private ActionPanel owner;

   QuinaryActionRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionPanel.access$700(this.owner, event);
   }
}
