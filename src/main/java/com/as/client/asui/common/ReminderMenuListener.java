/*
 * Handles the reminder report's popup menu by comparing the clicked item's text, ignoring case,
 * with Modify, Delete and Duplicate; other sources and texts do nothing. Each action works on the
 * first selected row of the model's report table and first insists that a row is selected. Modify
 * and Delete send a request through the model's client, while Duplicate opens a reminder dialog in
 * duplicate mode, filled from that row.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenuItem;

final class ReminderMenuListener implements ActionListener {
   private ReminderTableModel t;

   ReminderMenuListener(ReminderTableModel model) {
      this.t = model;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if (event.getSource() instanceof JMenuItem) {
         JMenuItem source;
         if ((source = (JMenuItem)event.getSource())
            .getText()
            .equalsIgnoreCase("Modify")) {
            // A negative selected row means nothing is selected, so the user is told and no
            // request is built.
            if (this.t.screen.getReportTable().getSelectedRow() < 0) {
               MessageDialogs.showInfo(
                  this.t.client.getParentWindow(),
                  "Please select a row first"
               );
               return;
            }

            // The modify request carries the chosen reminder as a one-element selection vector.
            Vector selection;
            (selection = new Vector()).add(
               (com.as.common.messages.Reminder)this.t.screen.getReportTable()
                  .getSelectedRows()
                  .elementAt(0)
            );
            com.as.common.messages.ModuleMessage request;
            (request = new com.as.common.messages.ModuleMessage()).setSelection(selection);
            request.setCommand("Reminders_Modify");
            this.t.client.sendMessage(request);
         } else if (source.getText().equalsIgnoreCase("Delete")) {
            if (this.t.screen.getReportTable().getSelectedRow() < 0) {
               MessageDialogs.showInfo(
                  this.t.client.getParentWindow(),
                  "Please select a row first"
               );
               return;
            }

            com.as.common.messages.Reminder selected = (com.as.common.messages.Reminder)this.t.screen.getReportTable().getSelectedRows().elementAt(0);
            // Delete sends a new reminder that holds only the delete command and the selected
            // reminder's id, not the whole record.
            com.as.common.messages.Reminder deleteRequest;
            (deleteRequest = new com.as.common.messages.Reminder()).setCommand("delete_reminder");
            deleteRequest.setId(selected.getId());
            this.t.client.sendMessage(deleteRequest);
         } else if (source.getText().equalsIgnoreCase("Duplicate")) {
            if (this.t.screen.getReportTable().getSelectedRow() < 0) {
               MessageDialogs.showInfo(
                  this.t.client.getParentWindow(),
                  "Please select a row first"
               );
               return;
            }

            com.as.common.messages.Reminder selected = (com.as.common.messages.Reminder)this.t.screen.getReportTable()
               .getSelectedRows()
               .elementAt(0);
            // The dialog is put in duplicate mode, filled, sized and placed before it is made
            // visible.
            ReminderDialog dialog;
            (dialog = this.t.client
                  .getDialogs()
                  .createReminderDialog(true))
               .setMode("DUPLICATE");
            dialog.showDuplicate(selected);
            dialog.setLocation(WindowPlacement.locationFor(dialog.getSize()));
            dialog.setVisible(true);
         }
      }
   }
}
