/*
 * Hands each action event and the owning ActionPanel to the static method ActionPanel.access$600,
 * which does the actual work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class QuaternaryActionRelay implements ActionListener {
   private ActionPanel owner;

   QuaternaryActionRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void actionPerformed(ActionEvent event) {
      ActionPanel.access$600(this.owner, event);
   }
}
