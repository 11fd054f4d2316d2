package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to EntryTable.onMenuCommandA and ignores the event.
 */
final class MenuCommandListenerA implements ActionListener {
   private EntryTable controller;

   MenuCommandListenerA(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent e) {
      this.controller.onMenuCommandA();
   }
}
