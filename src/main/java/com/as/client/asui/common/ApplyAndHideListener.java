/*
 * Confirms the column chooser. When at least one column checkbox is ticked, it applies the
 * selection to the EntryTable, stores the preferences, rebuilds and refreshes the view, and hides
 * the chooser. When none is ticked, it only shows a no-selection message.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JCheckBoxMenuItem;

import com.as.common.utils.ClockSync;
import com.as.common.utils.PreferenceStore;

final class ApplyAndHideListener implements ActionListener {
   private EntryTable controller;

   ApplyAndHideListener(EntryTable controller) {
      this.controller = controller;
   }

   public final void actionPerformed(ActionEvent event) {
      Properties properties = PreferenceStore.getInstance().getProperties();
      boolean allUnticked = true;

      // The loop runs to the size of columns, so columnItems needs at least that many entries.
      // With three columns all unticked, the flag stays true and the chooser stays open.
      for (int index = 0; index < this.controller.columns.size(); ++index) {
         if (((JCheckBoxMenuItem) this.controller.columnItems.get(index)).isSelected()) {
            allUnticked = false;
         }
      }

      if (allUnticked) {
         ClockSync.showNoSelectionMessage();
      } else {
         this.controller.applyColumnSelection();
         PreferenceStore.getInstance().save(properties, this.controller.settingsKey, this.controller.getParentNode().getParentName());
         this.controller.updateColumns();
         this.controller.refreshView();
         this.controller.columnSelector.setVisible(false);
      }

   }
}
