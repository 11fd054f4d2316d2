/*
 * Relays each action event, with the ActionPanel it belongs to, to the static method
 * ActionPanel.access$500.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TertiaryActionRelay implements ActionListener {
   private ActionPanel owner;

   TertiaryActionRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionPanel.access$500(this.owner, event);
   }
}
