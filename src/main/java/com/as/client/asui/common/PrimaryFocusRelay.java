/*
 * Sends focus gained to ActionPanel.access$100 and focus lost to ActionPanel.access$200, each with
 * the owning panel and the event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrimaryFocusRelay extends FocusAdapter {
   private ActionPanel owner;

   PrimaryFocusRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void focusGained(FocusEvent event) {
      ActionPanel.access$100(this.owner, event);
   }

   public final void focusLost(FocusEvent event) {
      ActionPanel.access$200(this.owner, event);
   }
}
