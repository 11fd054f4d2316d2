/*
 * Passes menu actions to the EntryTable's onMenuAction. Any Exception it throws is printed as a
 * stack trace and swallowed rather than reaching the event dispatcher.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuActionHandler implements ActionListener {
   private EntryTable controller;

   MenuActionHandler(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.controller.onMenuAction(event);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
