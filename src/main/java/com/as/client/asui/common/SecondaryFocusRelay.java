/*
 * Sends focus gained to ActionPanel.access$300 and focus lost to ActionPanel.access$400, passing
 * the owning panel and the event each time.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondaryFocusRelay extends FocusAdapter {
   private ActionPanel owner;

   SecondaryFocusRelay(ActionPanel panel) {
      this.owner = panel;
   }

   public final void focusGained(FocusEvent event) {
      ActionPanel.access$300(this.owner, event);
   }

   public final void focusLost(FocusEvent event) {
      ActionPanel.access$400(this.owner, event);
   }
}
