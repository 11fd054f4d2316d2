package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to EntryTable.onReload and ignores the event.
 */
final class EntryTableRefreshItemListener implements ActionListener {
   private EntryTable controller;

   EntryTableRefreshItemListener(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent e) {
      // The event is not used; only the reload runs.
      this.controller.onReload();
   }
}
