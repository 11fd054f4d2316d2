/*
 * Shows the EntryTable's column chooser when the button fires; ApplyAndHideListener hides it again
 * once a selection is applied.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContentViewTableButtonListener implements ActionListener {
   private EntryTable controller;

   ContentViewTableButtonListener(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent e) {
      this.controller.columnSelector.setVisible(true);
   }
}
