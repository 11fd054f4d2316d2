/*
 * Each instance is tied to the EntryTable given at construction, and every action from any source
 * it is registered on runs that table's onChooseColumns with no checks.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu actions to EntryTable.onChooseColumns and ignores the event.
 */
final class EntryTableChooseColumnsListener implements ActionListener {
   private EntryTable controller;

   EntryTableChooseColumnsListener(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent e) {
      this.controller.onChooseColumns();
   }
}
