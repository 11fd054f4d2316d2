/*
 * Routes clicks and mouse releases on a menu component to EntryTable's onMenuClicked and
 * onMenuReleased; presses, enters and exits fall back to MouseAdapter's empty methods.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MenuMouseHandler extends MouseAdapter {
   private EntryTable controller;

   MenuMouseHandler(EntryTable controller) {
      this.controller = controller;
   }

   public final void mouseClicked(MouseEvent event) {
      this.controller.onMenuClicked(event);
   }

   public final void mouseReleased(MouseEvent event) {
      this.controller.onMenuReleased(event);
   }
}
