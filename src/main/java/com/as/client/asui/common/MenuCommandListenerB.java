package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to EntryTable.onMenuCommandB and ignores the event.
 */
final class MenuCommandListenerB implements ActionListener {
   private EntryTable controller;

   MenuCommandListenerB(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent e) {
      this.controller.onMenuCommandB();
   }
}
